/*
 * Writes an updated user to the user repository's database data source on the IO dispatcher;
 * invoking the class just calls updateUser.
 */
package app.domain.interactors

import app.content.model.User
import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserInteractor(private val userRepository: UserRepository) {

  suspend operator fun invoke(user: User) = updateUser(user)

  suspend fun updateUser(user: User) {
    withContext(Dispatchers.IO) {
      userRepository.databaseDataSource.updateUser(user)
    }
  }
}
