/*
 * Maps each ContentDetails to chapter reader parameters with the view model's
 * mapContentDetailsToReaderParams and emits the result, one output for each input.
 */
package app.book.details

import kotlinx.coroutines.flow.FlowCollector
import app.content.model.ContentDetails
import learn.english.lango.domain.model.ReaderContentParams

class ReaderContentCollector(
    val downstream: FlowCollector<ReaderContentParams.ChapterParams>,
    val flow: ReaderContentFlow
) : FlowCollector<ContentDetails> {

    override suspend fun emit(value: ContentDetails) {
        downstream.emit(flow.viewModel.mapContentDetailsToReaderParams(value))
    }
}
