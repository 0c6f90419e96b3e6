/*
 * A closed set of download requests: a bulk one carrying only an isDownloaded flag, or one per
 * chapter carrying its list position and an isDownloading flag.
 */
package app.chapter.download.action

sealed class DownloadAction {

  data class DownloadAllAction(val isDownloaded: Boolean) : DownloadAction()

  data class ChapterDownloadAction(
      val position: Int,
      val chapter: app.content.model.Chapter,
      val isDownloading: Boolean) : DownloadAction()
}
