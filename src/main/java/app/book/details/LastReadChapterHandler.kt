/*
 * Saves the last read chapter id, or null when progress is null, then updates the resume button.
 */
package app.book.details

import app.content.model.BooksLastReadChapter

class LastReadChapterHandler(
    private val viewModel: BookDetailsViewModel
) {
    suspend fun handle(progress: BooksLastReadChapter?) {
        viewModel.lastReadChapterId = progress?.chapterId
        viewModel.updateShowResumeButton()
    }
}
