/*
 * Marks one exercise of a lesson as passed by handing both ids in Params to the courses
 * repository's database source, with the call run on the Default dispatcher.
 */
package app.domain.interactors

import app.data.repository.CoursesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetExerciseAsPassedInteractor(
    private val coursesRepository: CoursesRepository
) {

    suspend operator fun invoke(params: Params): Unit = withContext(Dispatchers.Default) {
        coursesRepository.databaseDataSource.setExerciseAsPassed(
            params.lessonId,
            params.exerciseId
        )
    }

    data class Params(
        val lessonId: Int,
        val exerciseId: Int
    )
}
