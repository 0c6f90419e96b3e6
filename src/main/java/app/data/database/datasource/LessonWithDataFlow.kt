/*
 * Presents a nullable LessonWithDataView flow as a Flow of non-null LessonWithData. Each collect
 * subscribes to upstream once and maps every value through LessonWithDataCollector and
 * owner.courseDao.
 */
package app.data.database.datasource

import app.content.model.LessonWithData
import learn.english.lango.data.view.LessonWithDataView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal class LessonWithDataFlow(
    private val upstream: Flow<LessonWithDataView?>,
    val owner: DatabaseDataSourceImpl,
) : Flow<LessonWithData> {
    override suspend fun collect(collector: FlowCollector<LessonWithData>) {
        upstream.collect(LessonWithDataCollector(collector, this))
    }
}
