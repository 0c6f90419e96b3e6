package app.domain.interactors

import app.data.repository.ContentRepository

class ContentRepositoryHolder2(
    val contentRepository: ContentRepository
) {

    /**
     * Holds two ints; nothing enforces any ordering between them.
     */
    class PageRange(
        val firstValue: Int,
        val secondValue: Int
    )
}
