/*
 * Runs the repository's user sync on the Default dispatcher, suspending the caller until it
 * finishes.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncUserInteractor(
    private val userRepository: UserRepository,
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            userRepository.syncUser()
        }
    }

    /**
     * Alias for invoke with the same behavior.
     */
    suspend fun sync() = invoke()
}
