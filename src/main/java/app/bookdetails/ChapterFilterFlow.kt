/*
 * Drops chapters whose id is already in the view model's downloadedChapterIds and passes the rest
 * downstream unchanged, in their original order.
 */
package app.bookdetails

import app.content.model.Chapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChapterFilterFlow(
    private val upstream: Flow<Chapter>,
    private val viewModel: BookDetailsViewModel
) : Flow<Chapter> {
    override suspend fun collect(collector: FlowCollector<Chapter>) {
        upstream.collect(ChapterFilterCollector(collector, this))
    }
    class ChapterFilterCollector(
        private val downstream: FlowCollector<Chapter>,
        private val flow: ChapterFilterFlow
    ) : FlowCollector<Chapter> {
        override suspend fun emit(value: Chapter) {
            // The set is read as each chapter arrives, so ids added later affect only later
            // chapters.
            if (flow.viewModel.downloadedChapterIds.contains(value.chapterId)) {
                return
            }
            downstream.emit(value)
        }
    }
}
