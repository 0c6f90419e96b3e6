/*
 * Turns a content id and type into ContentDetails by passing itself and the params to
 * GetArticleDetailsContinuation, which reaches data through the public contentRepository.
 */
package app.domain.interactors

import app.data.repository.ContentRepository

class ContentInteractor2(
    val contentRepository: ContentRepository,
) {
    /** Downloads (when needed) and reads back an article's details (GetArticleDetailsContinuation). */
    suspend operator fun invoke(params: ContentParams): app.content.model.ContentDetails = GetArticleDetailsContinuation(this, params).invoke()

    /**
     * articleId and options are read-only aliases, recomputed from contentId and type on each
     * read.
     */
    class ContentParams(val contentId: Int, val type: app.content.model.ContentType) {
        val articleId: Int get() = contentId
        val options: app.content.model.ContentType get() = type
    }
}
