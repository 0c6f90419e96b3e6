/*
 * Toggles the bookmark for the book id held by the view model.
 */
package app.bookdetails

class ToggleBookmarkAction(private val viewModel: BookDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.toggleBookmarkForContent.invoke(viewModel.bookId)
    }
}
