/*
 * Flips the bookmark state of the content with the given id, running the repository call on the IO
 * dispatcher.
 */
package app.domain.interactors

import app.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleBookmarkForContentInteractor(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(contentId: Int) = withContext(Dispatchers.IO) {
        contentRepository.toggleContentBookmarkState(contentId)
    }
}
