/*
 * Converts each nullable ContentWithTags from upstream into Content with the owner's
 * chapterDao.map. It reaches the owner through the ContentByIdFlow that created it.
 */
package app.data.database.datasource

import app.content.model.Content
import app.data.model.progress.ContentWithTags
import kotlinx.coroutines.flow.FlowCollector

internal class ContentByIdCollector(
    private val collector: FlowCollector<Content?>,
    private val flow: ContentByIdFlow,
) : FlowCollector<ContentWithTags?> {
    override suspend fun emit(contentWithTags: ContentWithTags?) {
        // Null input skips the mapping and is emitted downstream as null.
        collector.emit(
            contentWithTags?.let { flow.owner.chapterDao.map(it) }
        )
    }
}
