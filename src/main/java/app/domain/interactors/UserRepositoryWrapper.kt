package app.domain.interactors

import app.data.repository.UserRepository

/**
 * Holds one repository reference, fixed when the wrapper is constructed.
 */
class UserRepositoryWrapper(
    private val userRepository: UserRepository,
)
