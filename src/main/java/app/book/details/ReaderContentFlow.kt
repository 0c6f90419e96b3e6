/*
 * Wraps a ContentDetails flow so that collecting it yields ReaderContentParams.ChapterParams. Each
 * collection creates a new ReaderContentCollector, which calls back into this flow's view model.
 */
package app.book.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.content.model.ContentDetails
import learn.english.lango.domain.model.ReaderContentParams

class ReaderContentFlow(
    val upstream: Flow<ContentDetails>,
    val viewModel: BookDetailsViewModel
) : Flow<ReaderContentParams.ChapterParams> {

    override suspend fun collect(collector: FlowCollector<ReaderContentParams.ChapterParams>) {
        upstream.collect(ReaderContentCollector(collector, this))
    }
}
