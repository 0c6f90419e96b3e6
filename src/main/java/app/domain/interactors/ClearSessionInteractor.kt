/*
 * When invoked, clears the remote config data held by the user repository and returns nothing.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import app.util.function.Supplier

class ClearSessionInteractor(
    private val userRepository: UserRepository,
) : Supplier<Unit> {

    override fun invoke() {
        userRepository.remoteConfigDataSource.clear()
    }

}
