/*
 * Asks the view model's bookmark toggle for this book's id.
 */
package app.book.details

class BookmarkToggleTask(
    private val viewModel: BookDetailsViewModel
) {
    suspend fun run() {
        viewModel.toggleBookmarkForContent.invoke(viewModel.bookId)
    }
}
