package app.domain.interactors

import app.data.repository.ContentRepository

/**
 * Exposes contentRepository publicly; invoking it answers the onboarding article tags check.
 */
class ContentInteractor(val contentRepository: ContentRepository) {

    /** Whether the onboarding shows the article tags (themes) screen. */
    suspend operator fun invoke(): Boolean = CanShowArticleTagsObScreenInteractor(this)()
}
