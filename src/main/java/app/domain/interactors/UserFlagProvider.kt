/*
 * Exposes the stored training hack flag as a stream of updates, passing the preferences flow
 * through unchanged.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import app.util.function.Supplier
import kotlinx.coroutines.flow.Flow

class UserFlagProvider(
    private val userRepository: UserRepository,
) : Supplier<Flow<Boolean>> {

    override fun invoke(): Flow<Boolean> {
        return userRepository.prefsDataSource.getTrainingHackStateUpdates()
    }
}
