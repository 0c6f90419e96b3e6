package app.domain.interactors

import app.data.repository.CoursesRepository
import c0.a.q0_2
import kotlinx.coroutines.withContext

class ResetProgressForLessonExercisesInteractor(private val coursesRepository: CoursesRepository) {

    /**
     * Resets only this lesson's exercises, running inside the q0_2.a context.
     */
    suspend fun resetProgressForLessonExercises(lessonId: Int) {
        withContext(q0_2.a) {
            coursesRepository.databaseDataSource.resetProgressForLessonExercises(lessonId)
        }
    }
}
