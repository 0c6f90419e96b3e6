/*
 * Declares an empty class whose constructor takes a user repository but does not keep it.
 */
package app.domain.interactors

import app.data.repository.UserRepository

class UserRepositoryConsumer(userRepository: UserRepository)
