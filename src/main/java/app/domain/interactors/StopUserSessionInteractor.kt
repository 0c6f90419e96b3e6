/*
 * Ends the user session through the user repository, and suspends the caller until that call
 * completes on Dispatchers.Default.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StopUserSessionInteractor(private val userRepository: UserRepository) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            userRepository.stopUserSession()
        }
    }
}
