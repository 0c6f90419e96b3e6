/*
 * Wraps a Chapter flow so that collecting it sends each chapter through a new
 * ChapterClickCollector. That collector uses this flow's viewModel and errorHandler and emits
 * ContentDetails.
 */
package app.book.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.content.model.Chapter
import app.content.model.ContentDetails
import app.ui.fragment.BaseViewModel

class ChapterClickFlow(
    val upstream: Flow<Chapter>,
    val errorHandler: BaseViewModel,
    val viewModel: BookDetailsViewModel
) : Flow<ContentDetails> {

    override suspend fun collect(collector: FlowCollector<ContentDetails>) {
        upstream.collect(ChapterClickCollector(collector, this))
    }
}
