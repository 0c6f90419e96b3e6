/*
 * Runs a courses sync against the repository's data sources, then forwards every topics emission
 * from the database to the given collector.
 */
package app.data.repository

import app.content.model.CourseWithData
import app.data.sync.CoursesSyncRequest

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class CoursesRepositoryGetCourses(private val repository: CoursesRepository) {

    suspend operator fun invoke(currentFlow: kotlinx.coroutines.flow.FlowCollector<List<CourseWithData>>) {
        // Awaited before observing, so if execute throws, no list is emitted.
        CoursesSyncRequest(repository.databaseDataSource, repository.networkDataSource).execute()
        repository.databaseDataSource.observeTopics().collect(currentFlow)
    }
}
