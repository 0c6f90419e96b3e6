/*
 * Clears all localized content, then resets the last WOD sync date, both on the IO dispatcher.
 */
package app.domain.interactors

import app.data.repository.ContentRepository
import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteLocalizedDataInteractor(
    private val contentRepository: ContentRepository,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        contentRepository.deleteAllLocalizedData()
        // Runs after the deletion, so the date is cleared only if deleteAllLocalizedData returns
        // without throwing.
        userRepository.prefsDataSource.setLastWodSyncDate(
            null
        )
    }
}
