/*
 * Wraps an upstream CfiPosition flow as a cold Flow of BooksLastReadChapter. Each collect call
 * subscribes to upstream once and routes every value through a new BookLastReadChapterCollector
 * that builds the model.
 */
package app.data.database.datasource

import app.content.model.BooksLastReadChapter
import app.data.entity.join.CfiPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal class BookLastReadChapterFlow(
    private val upstream: Flow<CfiPosition?>,
    val owner: DatabaseDataSourceImpl,
) : Flow<BooksLastReadChapter?> {
    override suspend fun collect(collector: FlowCollector<BooksLastReadChapter?>) {
        upstream.collect(BookLastReadChapterCollector(collector, this))
    }
}
