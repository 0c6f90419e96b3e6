/*
 * Builds the update flow for one course: fetch it from the network, save it to the database, sync
 * its lessons unless it is still in development, then stream the stored course. The class wraps
 * this body as a suspend function value. A failure in the fetch, save or sync ends the flow before
 * anything is emitted.
 */
package app.data.repository

import app.content.model.CourseStatus
import app.content.model.CourseWithData
import app.data.sync.LessonsSyncRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

suspend fun FlowCollector<CourseWithData>.courseDataUpdatable(
    repository: CoursesRepository,
    courseId: Int
) {
    val course = repository.networkDataSource.getCourse(courseId)
    repository.databaseDataSource.saveHints(listOf(course))
    if (course.status != CourseStatus.IN_DEVELOPMENT) {
        LessonsSyncRequest(
            courseId,
            repository.databaseDataSource,
            repository.networkDataSource
        ).execute()
    }
    // Nulls are dropped, so nothing is emitted until the database holds the course.
    emitAll(repository.databaseDataSource.observeItem(courseId).filterNotNull())
}

/** The body of a course's update flow ([courseDataUpdatable]) as a value, for `flow(...)`. */
class CourseDataUpdateCoroutine(
    private val repository: CoursesRepository,
    private val courseId: Int
) : suspend (FlowCollector<CourseWithData>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CourseWithData>) =
        collector.courseDataUpdatable(repository, courseId)
}
