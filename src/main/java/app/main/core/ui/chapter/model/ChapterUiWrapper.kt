/*
 * One chapter row: its display position, the chapter, and whether it is downloading.
 */
package app.main.core.ui.chapter.model

import app.content.model.Chapter

data class ChapterUiWrapper(
    val position: Int,
    val chapter: Chapter,
    val isDownloading: Boolean)
