/*
 * Returns the stored session count for one lesson from the courses database source.
 */
package app.domain.interactors

class LessonSessionsAmountCall(
    holder: CoursesRepositoryHolder4,
    private val lessonId: Int,
) {

    private val db = holder.coursesRepository.databaseDataSource

    suspend operator fun invoke() = db.getLessonSessionsAmount(lessonId)
}
