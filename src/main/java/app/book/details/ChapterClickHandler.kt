/*
 * Stores a clicked chapter's reader parameters by setting the view model's readerParams value.
 */
package app.book.details

import learn.english.lango.domain.model.ReaderContentParams

class ChapterClickHandler(
    private val viewModel: BookDetailsViewModel
) {
    suspend fun handle(contentParams: ReaderContentParams.ChapterParams) {
        viewModel.readerParams.setValue(contentParams)
    }
}
