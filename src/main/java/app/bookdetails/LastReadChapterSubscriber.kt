/*
 * Stores the last-read chapter id on the view model, null when there is none, and only then asks
 * it to refresh the finished state.
 */
package app.bookdetails

import app.content.model.BooksLastReadChapter

class LastReadChapterSubscriber(private val viewModel: BookDetailsViewModel) {
    operator fun invoke(lastRead: BooksLastReadChapter?) {
        viewModel.currentChapterId = lastRead?.chapterId
        viewModel.updateLastChapterFinished()
    }
}
