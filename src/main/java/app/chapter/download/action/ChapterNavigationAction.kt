/*
 * A closed set of two navigation results: one carrying a chapter to download and open, and one
 * that does nothing.
 */
package app.chapter.download.action

import app.content.model.Chapter

sealed class ChapterNavigationAction {

  data class DownloadAndOpenAction(val chapter: Chapter) : ChapterNavigationAction()

  object NoopAction : ChapterNavigationAction()
}
