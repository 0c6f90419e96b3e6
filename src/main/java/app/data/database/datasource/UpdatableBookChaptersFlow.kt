/*
 * Adapts a flow of ChapterWithSection lists into a flow of Chapter lists. Each collect subscribes
 * to upstream with an UpdatableBookChaptersCollector, which reaches bookDao through the public
 * owner.
 */
package app.data.database.datasource

import app.content.model.Chapter
import app.data.model.progress.ChapterWithSection as ContentWithTags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal class UpdatableBookChaptersFlow(
    private val upstream: Flow<List<ContentWithTags>>,
    val owner: DatabaseDataSourceImpl,
) : Flow<List<Chapter>> {
    override suspend fun collect(collector: FlowCollector<List<Chapter>>) {
        upstream.collect(UpdatableBookChaptersCollector(collector, this))
    }
}
