/*
 * Exposes the current user as a Flow read from the repository's database source; emitted values
 * may be null.
 */
package app.domain.interactors

import app.content.model.User
import app.data.repository.UserRepository
import app.util.function.Supplier
import kotlinx.coroutines.flow.Flow

class CurrentUserProvider(
    val userRepository: UserRepository
) : Supplier<Flow<User?>> {

    override fun invoke(): Flow<User?> {
        return userRepository.databaseDataSource.observeUser()
    }
}
