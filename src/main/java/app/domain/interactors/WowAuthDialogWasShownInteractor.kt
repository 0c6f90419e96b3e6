/*
 * Records in the preferences data source that the wow auth window has been shown, performing the
 * write on the Default dispatcher while the caller suspends.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WowAuthDialogWasShownInteractor(private val userRepository: UserRepository) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            userRepository.prefsDataSource.markWowAuthWindowHasBeenShown()
        }
    }
}
