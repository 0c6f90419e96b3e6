package app.domain.interactors

import app.data.repository.ContentRepository

/**
 * Exposes the content repository to interactors that take the holder.
 */
class ContentRepositoryHolder(
    val contentRepository: ContentRepository,
)
