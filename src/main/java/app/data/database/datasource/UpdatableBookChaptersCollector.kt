/*
 * Maps each emitted list of ChapterWithSection, imported under the alias ContentWithTags, into a
 * list of Chapter. It uses the owner's bookDao through mapSuspend and emits one list per upstream
 * list.
 */
package app.data.database.datasource

import app.content.model.Chapter
import app.data.model.progress.ChapterWithSection as ContentWithTags
import app.util.mapSuspend
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatableBookChaptersCollector(
    private val collector: FlowCollector<List<Chapter>>,
    private val flow: UpdatableBookChaptersFlow,
) : FlowCollector<List<ContentWithTags>> {
    override suspend fun emit(bookWithTags: List<ContentWithTags>) {
        collector.emit(flow.owner.bookDao.mapSuspend(bookWithTags))
    }
}
