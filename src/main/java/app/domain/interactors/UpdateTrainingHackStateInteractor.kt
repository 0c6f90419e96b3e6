/*
 * When invoked, writes the given training-hack flag to the user repository's preferences source.
 */
package app.domain.interactors

import app.data.repository.UserRepository

class UpdateTrainingHackStateInteractor(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(isHackEnabled: Boolean) {
        userRepository.prefsDataSource.setTrainingHackEnabled(isHackEnabled)
    }
}
