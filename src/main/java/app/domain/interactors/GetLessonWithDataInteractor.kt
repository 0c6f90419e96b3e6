/*
 * Loads a lesson together with its data through the courses repository's database source.
 */
package app.domain.interactors

import app.content.model.LessonWithData

/**
 * Получение [LessonWithData] по [lessonId]
 *
 */
class GetLessonWithDataInteractor constructor(private val dependencies: CoursesInteractor) {
  /**
   * Returns null when the data source finds nothing for lessonId; no dispatcher switch is made
   * here, so threading is left to the data source.
   */
  suspend operator fun invoke(lessonId: Int): LessonWithData? {
    return dependencies.coursesRepository.databaseDataSource.getLessonWithStartedAction(lessonId)
  }
}
