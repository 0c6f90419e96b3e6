/*
 * Holds a UserRepository in a public read-only property and adds no behavior of its own.
 */
package app.domain.interactors

import app.data.repository.UserRepository

class UserRepositoryHolder2(
    val userRepository: UserRepository
)
