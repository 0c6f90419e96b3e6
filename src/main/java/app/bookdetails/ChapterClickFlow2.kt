/*
 * A cold flow that turns upstream content details into chapter reader params; each collect call
 * starts a new upstream collection wrapped in ChapterClickCollector, which does the mapping.
 */
package app.bookdetails

import app.content.model.ContentDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.domain.model.ReaderContentParams

class ChapterClickFlow2(
    private val upstream: Flow<ContentDetails>,
    private val viewModel: BookDetailsViewModel
) : Flow<ReaderContentParams.ChapterParams> {
    override suspend fun collect(collector: FlowCollector<ReaderContentParams.ChapterParams>) {
        upstream.collect(ChapterClickCollector(collector, viewModel))
    }
}
