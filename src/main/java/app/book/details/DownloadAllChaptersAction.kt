/*
 * When downloadingChapterIds is empty, collects the ids of chaptersList entries that are not
 * downloaded and passes them to downloadChaptersByIds. It then records a download-all click.
 */
package app.book.details

class DownloadAllChaptersAction(val viewModel: BookDetailsViewModel) {

    suspend operator fun invoke() {
        if (viewModel.downloadingChapterIds.isNotEmpty()) return

        viewModel.apply {
            // For example, chapters 1 (downloaded), 2 and 3 yield ids [2, 3]. An all-downloaded
            // list still passes an empty list and still tracks the click.
            chaptersList
                .filter { !it.isDownloaded }
                .map { it.chapterId }
                .also {
                    downloadChaptersByIds(it)
                    trackChapterDownloadClick(isDownloadAllClick = true)
                }
        }
    }
}
