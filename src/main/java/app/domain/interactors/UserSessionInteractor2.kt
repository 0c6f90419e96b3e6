/*
 * A memberless class whose UserRepository parameter is not kept as a property.
 */
package app.domain.interactors

import app.data.repository.UserRepository

class UserSessionInteractor(userRepository: UserRepository)
