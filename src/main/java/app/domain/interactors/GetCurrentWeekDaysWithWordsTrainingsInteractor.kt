/*
 * Fetches the current week's days that have word trainings from the exercises repository, running
 * the call on the Default dispatcher while the caller suspends.
 */
package app.domain.interactors

import app.data.repository.ExercisesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCurrentWeekDaysWithWordsTrainingsInteractor(
    private val exercisesRepository: ExercisesRepository,
) {
    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        exercisesRepository.getCurrentWeekDaysWithWordsTrainings()
    }
}
