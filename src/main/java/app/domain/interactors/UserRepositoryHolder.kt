package app.domain.interactors

import app.data.repository.UserRepository

/**
 * Tells whether a user is stored locally, i.e. whether this is a returning user.
 */
class UserRepositoryHolder(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): Boolean = userRepository.databaseDataSource.loadLatestUnit() != null
}
