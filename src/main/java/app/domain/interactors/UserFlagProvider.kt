package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class UserFlagProvider(
    private val userRepository: UserRepository,
) : s0.a.c.c.a<Flow<Boolean>> {

    override fun invoke(): Flow<Boolean> {
        // The prefs flow is returned unchanged, with no mapping or dispatcher switch.
        return userRepository.prefsDataSource.getTrainingHackStateUpdates()
    }
}
