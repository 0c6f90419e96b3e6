/*
 * Fetches course data for one fixed lesson id through the holder's courses repository.
 */
package app.domain.interactors

internal class LessonCourseDataFetch(
    private val holder: CoursesRepositoryHolder,
    private val lessonId: Int,
) {

    suspend operator fun invoke() = holder.coursesRepository
        .getCourseDataByLessonId(lessonId)
}
