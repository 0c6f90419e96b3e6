/*
 * Invoking it with a lesson id returns whatever LessonExercisesFilter.getExercises gives for that
 * lesson, with this holder passed in.
 */
package app.domain.interactors

import app.data.repository.CoursesRepository

class CoursesRepositoryHolder2(val coursesRepository: CoursesRepository) {

    suspend operator fun invoke(lessonId: Int) = LessonExercisesFilter(this, lessonId).getExercises()
}
