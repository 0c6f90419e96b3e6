/*
 * Wraps a Chapter flow so that each collection filters it through a fresh ChapterFilterCollector
 * bound to this flow's view model.
 */
package app.book.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.content.model.Chapter

class ChapterFilterFlow(
    val upstream: Flow<Chapter>,
    val viewModel: BookDetailsViewModel
) : Flow<Chapter> {

    override suspend fun collect(collector: FlowCollector<Chapter>) {
        upstream.collect(ChapterFilterCollector(collector, this))
    }
}
