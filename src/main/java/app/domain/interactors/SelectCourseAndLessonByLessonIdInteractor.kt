/*
 * Makes sure that both a lesson and its owning course are selected on the server. Courses are
 * refreshed only if a selection was sent, and all of the work runs on the Default dispatcher.
 */
package app.domain.interactors

import androidx.work.WorkManager
import app.analytics.AnalyticsManager
import app.data.repository.CoursesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectCourseAndLessonByLessonIdInteractor(
    private val coursesRepository: CoursesRepository,
    private val workManager: WorkManager,
    analyticsManager: AnalyticsManager
) {

    suspend fun selectCourseAndLesson(lessonId: Int) {
        withContext(Dispatchers.Default) {
            // Queued unique work under this name is cancelled first, before any lookup or network
            // call.
            workManager.cancelUniqueWork("select_lesson_worker")
            val whichCourseDbWrapper = coursesRepository.getCourseDataByLessonId(lessonId)
            val courseId = whichCourseDbWrapper.course.id
            // If no lesson is stored, the block exits after the course lookup without sending
            // anything.
            val lesson = coursesRepository.databaseDataSource.getLessonWithData(lessonId) ?: return@withContext
            val isCourseNotSelected = !coursesRepository.databaseDataSource.isCourseSelected(courseId)
            // A missing progress record counts as not selected. A lesson that is already selected
            // or completed is left as it is.
            val isLessonNotSelected = lesson.lessonProgress?.run { !isSelected && !isCompleted } ?: true
            if (isCourseNotSelected) coursesRepository.networkDataSource.selectCourse(courseId)
            if (isLessonNotSelected) coursesRepository.networkDataSource.selectLesson(lessonId)
            if (isCourseNotSelected || isLessonNotSelected) {
                coursesRepository.refreshCourses()
            }
        }
    }

}
