/*
 * Resets a lesson's exercise progress in the courses database, with the call run on the Default
 * dispatcher.
 */
package app.domain.interactors

import app.data.repository.CoursesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetProgressForLessonExercisesInteractor(private val coursesRepository: CoursesRepository) {

    suspend fun resetProgressForLessonExercises(lessonId: Int) {
        withContext(Dispatchers.Default) {
            coursesRepository.databaseDataSource.resetProgressForLessonExercises(lessonId)
        }
    }
}
