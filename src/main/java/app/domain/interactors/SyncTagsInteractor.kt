/*
 * Triggers the content repository's tag sync in the caller's own coroutine context, with sync as a
 * named alias.
 */
package app.domain.interactors

import app.data.repository.ContentRepository

class SyncTagsInteractor(
    private val contentRepository: ContentRepository,
) {

    suspend operator fun invoke() {
        contentRepository.syncTags()
    }

    suspend fun sync() = invoke()
}
