/*
 * Adapts a collector of chapter reader params so it accepts content details: each item is mapped
 * through the view model and then passed downstream in arrival order.
 */
package app.bookdetails

import app.content.model.ContentDetails
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.domain.model.ReaderContentParams

class ChapterClickCollector(
    private val collector: FlowCollector<ReaderContentParams.ChapterParams>,
    private val viewModel: BookDetailsViewModel
) : FlowCollector<ContentDetails> {
    override suspend fun emit(value: ContentDetails) {
        val mapped = viewModel.mapContentDetailsToReaderParams(value)
        collector.emit(mapped)
    }
}
