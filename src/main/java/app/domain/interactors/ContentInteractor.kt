package app.domain.interactors

import app.data.repository.ContentRepository

/**
 * Exposes contentRepository publicly and defines no operations of its own.
 */
class ContentInteractor(val contentRepository: ContentRepository)
