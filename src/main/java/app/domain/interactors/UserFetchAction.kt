/*
 * Supplies the user held by the repository's user preferences, typed only as Any?.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import app.util.function.Supplier

class UserFetchAction(
    val userRepository: UserRepository,
) : Supplier<Any?> {

    override fun invoke(): Any? = userRepository.userPreferences.getUser()
}
