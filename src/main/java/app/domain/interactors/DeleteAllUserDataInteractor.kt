/*
 * Deletes all user data through the user repository, running the call on the IO dispatcher.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAllUserDataInteractor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        userRepository.deleteAllUserData()
    }
}
