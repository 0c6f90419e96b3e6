/*
 * Passes the given reading time, with today's date from the system clock in the default time zone,
 * to the exercises repository's database source on the Default dispatcher.
 */
package app.domain.interactors

import app.data.repository.ExercisesRepository
import org.threeten.bp.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDailyReadingTimeByInteractor(
    private val exercisesRepository: ExercisesRepository
) {

    suspend operator fun invoke(readingTime: Long): Unit = withContext(Dispatchers.Default) {
        exercisesRepository.databaseDataSource.updateDailyReadingTime(
            LocalDate.now(),
            readingTime
        )
    }
}
