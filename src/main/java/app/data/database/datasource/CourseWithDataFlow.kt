/*
 * Turns a Flow of CourseWithDataView into a Flow of CourseWithData. Each collect subscribes to
 * upstream once, and values reach the caller only after courseMapper converts them.
 */
package app.data.database.datasource

import app.content.model.CourseWithData
import learn.english.lango.data.view.CourseWithDataView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal class CourseWithDataFlow(
    private val upstream: Flow<CourseWithDataView?>,
    val owner: DatabaseDataSourceImpl,
) : Flow<CourseWithData?> {
    override suspend fun collect(collector: FlowCollector<CourseWithData?>) {
        upstream.collect(CourseWithDataCollector(collector, this))
    }
}
