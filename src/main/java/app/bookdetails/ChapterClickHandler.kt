/*
 * Sends a chosen chapter's params to the view model's reader params channel through a
 * non-suspending offer.
 */
package app.bookdetails

import learn.english.lango.domain.model.ReaderContentParams

class ChapterClickHandler(private val viewModel: BookDetailsViewModel) {
    operator fun invoke(params: ReaderContentParams.ChapterParams) {
        viewModel.readerParamsChannel.offer(params)
    }
}
