/*
 * Holds the chapter id and progress that ChapterProgressInteractor forwards to the repository.
 */
package app.domain.interactors

data class ChapterProgressParams(
    val chapterId: Int,
    val progress: Float,
) {
    override fun toString(): String = "Params(chapterId=$chapterId, progress=$progress)"
}
