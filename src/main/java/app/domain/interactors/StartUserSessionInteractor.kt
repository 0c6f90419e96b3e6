/*
 * Starts a user session for the given email through the user repository, running on the default
 * dispatcher.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class StartUserSessionInteractor(
    private val userRepository: UserRepository
) {

    open suspend operator fun invoke(email: String) = withContext(Dispatchers.Default) {
        userRepository.startUserSession(email)
    }
}
