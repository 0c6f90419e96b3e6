package app.domain.interactors

import app.data.repository.ContentRepository

/**
 * Exposes the content repository to interactors that take the holder.
 */
class ContentRepositoryHolder(
    val contentRepository: ContentRepository,
) {

    /** Whether the onboarding shows the book tags (genres) screen. */
    suspend operator fun invoke(): Boolean = BookTagsObScreenCheck(this)()
}
