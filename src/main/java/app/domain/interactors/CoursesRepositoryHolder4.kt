/*
 * Holds a courses repository; invoking it with a lesson id runs LessonSessionsAmountCall bound to
 * this holder.
 */
package app.domain.interactors

import app.data.repository.CoursesRepository

class CoursesRepositoryHolder4(
  val coursesRepository: CoursesRepository
) {

  suspend operator fun invoke(lessonId: Int) = LessonSessionsAmountCall(this, lessonId)()
}
