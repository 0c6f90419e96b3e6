/*
 * Open class holding a public user repository for callers and subclasses.
 */
package app.domain.interactors

import app.data.repository.UserRepository

open class UserExistenceInteractor(val userRepository: UserRepository)
