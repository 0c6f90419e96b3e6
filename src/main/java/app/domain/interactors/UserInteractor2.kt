/*
 * Holds a UserRepository and nothing else; it declares no behaviour.
 */
package app.domain.interactors

import app.data.repository.UserRepository

class UserInteractor2(val userRepository: UserRepository)
