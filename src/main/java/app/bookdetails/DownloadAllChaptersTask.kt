/*
 * Downloads the ids of all chapters not marked downloaded and records the click, but returns early
 * while downloadedChapterIds is non-empty.
 */
package app.bookdetails

class DownloadAllChaptersTask(
    private val viewModel: BookDetailsViewModel
) {
    suspend fun run() {
        if (viewModel.downloadedChapterIds.isNotEmpty()) {
            return
        }
        val downloadedChapterIds = viewModel.chapters
            .filterNot { it.isDownloaded }
            .map { it.chapterId }
        viewModel.downloadChaptersByIds(downloadedChapterIds)
        viewModel.trackChapterDownloadClick(true)
    }
}
