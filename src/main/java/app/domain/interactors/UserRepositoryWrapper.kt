package app.domain.interactors

import app.content.model.UserSession
import app.data.repository.UserRepository

/**
 * Holds one repository reference, fixed when the wrapper is constructed.
 */
class UserRepositoryWrapper(
    private val userRepository: UserRepository,
) {

    /** The latest stored session, or null when none was recorded. */
    suspend fun getLastUserSession(): UserSession? = userRepository.databaseDataSource.loadLatestEntry()
}
