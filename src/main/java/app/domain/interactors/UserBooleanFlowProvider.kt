/*
 * Supplies the vibration-state updates from the preferences as a Flow<Boolean>, fetching the flow
 * from the prefs data source on each invoke.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import app.util.function.Supplier
import kotlinx.coroutines.flow.Flow

class UserBooleanFlowProvider(
    private val userRepository: UserRepository,
) : Supplier<Flow<Boolean>> {

    override fun invoke(): Flow<Boolean> {
        return userRepository.prefsDataSource.getVibrationStateUpdates()
    }
}
