/*
 * Exposes a ContentWithTags flow as a Flow of Content. Collecting it collects upstream with a
 * ContentByIdCollector, which reads owner for the mapper, so owner is not private.
 */
package app.data.database.datasource

import app.content.model.Content
import app.data.model.progress.ContentWithTags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal class ContentByIdFlow(
    private val upstream: Flow<ContentWithTags?>,
    val owner: DatabaseDataSourceImpl,
) : Flow<Content?> {
    override suspend fun collect(collector: FlowCollector<Content?>) {
        upstream.collect(ContentByIdCollector(collector, this))
    }
}
