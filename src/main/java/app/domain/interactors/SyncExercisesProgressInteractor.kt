/*
 * Refreshes courses from the repository on the Default dispatcher and suspends the caller until
 * the refresh finishes.
 */
package app.domain.interactors

import app.data.repository.CoursesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncExercisesProgressInteractor(
    private val coursesRepository: CoursesRepository
) {

    suspend operator fun invoke() {
        // Any exception from the refresh is rethrown to the caller.
        withContext(Dispatchers.Default) {
            coursesRepository.refreshCourses()
        }
    }
}
