/*
 * Refreshes the courses first, then streams the database's non-null totals; if the refresh throws,
 * nothing is emitted.
 */
package app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

suspend fun FlowCollector<Int>.courseIdLoad(repository: CoursesRepository) {
    repository.refreshCourses()
    emitAll(repository.databaseDataSource.observeTotal().filterNotNull())
}
