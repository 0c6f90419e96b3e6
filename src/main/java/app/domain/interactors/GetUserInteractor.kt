/*
 * Loads the stored user from the repository's database source on the IO dispatcher; invoking the
 * instance and calling getUser do the same thing.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import app.content.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserInteractor(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): User? = getUser()

    suspend fun getUser(): User? {
        return withContext(Dispatchers.IO) {
            userRepository.databaseDataSource.getUser()
        }
    }
}
