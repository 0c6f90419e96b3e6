/*
 * Turns each upstream CfiPosition into a BooksLastReadChapter by copying its bookId, chapterId and
 * cfi. BookLastReadChapterFlow creates one of these for each collection.
 */
package app.data.database.datasource

import app.content.model.BooksLastReadChapter
import app.data.entity.join.CfiPosition
import kotlinx.coroutines.flow.FlowCollector

internal class BookLastReadChapterCollector(
    private val collector: FlowCollector<BooksLastReadChapter?>,
    private val flow: BookLastReadChapterFlow,
) : FlowCollector<CfiPosition?> {
    /**
     * A null position is forwarded as null instead of being skipped, so downstream still gets one
     * emission per upstream value.
     */
    override suspend fun emit(lastReadChapter: CfiPosition?) {
        collector.emit(
            lastReadChapter?.let { BooksLastReadChapter(it.bookId, it.chapterId, it.cfi) }
        )
    }
}
