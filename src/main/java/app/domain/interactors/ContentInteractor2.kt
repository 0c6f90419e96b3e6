package app.domain.interactors

import app.data.repository.ContentRepository

/**
 * Holds contentRepository only and declares no members or behaviour.
 */
class ContentInteractor2(
    private val contentRepository: ContentRepository,
)
