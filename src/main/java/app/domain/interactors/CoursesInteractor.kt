/*
 * Invoking with a lesson id hands this instance to a new GetLessonWithDataInteractor and returns
 * that call's result.
 */
package app.domain.interactors

import app.data.repository.CoursesRepository

class CoursesInteractor(val coursesRepository: CoursesRepository) {

    suspend operator fun invoke(lessonId: Int) = GetLessonWithDataInteractor(this)(lessonId)
}
