/*
 * Passes the given count of words trained, with today's date from the system clock in the default
 * time zone, to the exercises repository's database source on the Default dispatcher.
 */
package app.domain.interactors

import app.data.repository.ExercisesRepository
import org.threeten.bp.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDailyWordsTrainedByInteractor(
    private val exercisesRepository: ExercisesRepository
) {

    suspend operator fun invoke(wordsTrained: Int): Unit = withContext(Dispatchers.Default) {
        exercisesRepository.databaseDataSource.updateDailyWordsTrained(
            LocalDate.now(),
            wordsTrained
        )
    }
}
