package app.domain.interactors

import app.data.repository.ContentRepository

class ContentRepositoryHolder2(
    val contentRepository: ContentRepository
) {

    /**
     * The id of the chapter after the one at pageRange in its book, or null after the last one.
     */
    suspend operator fun invoke(pageRange: PageRange): Int? = NextChapterIdCoroutine(this, pageRange)

    /**
     * Holds two ints; nothing enforces any ordering between them.
     */
    class PageRange(
        val contentId: Int,
        val id: Int
    )
}
