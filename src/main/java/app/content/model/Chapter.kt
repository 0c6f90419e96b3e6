/*
 * Holds a chapter's localized titles, reading progress and download and paid flags.
 */
package app.content.model

import java.util.HashMap

data class Chapter(
    val id: Int,
    val title: HashMap<String, String>,
    val progress: Float,
    val isDownloaded: Boolean,
    val isPaid: Boolean
) {
    /**
     * Returns id unchanged.
     */
    val chapterId: Int get() = id
}
