/*
 * Starts a daily goal sync in the user repository on Dispatchers.Default, and suspends the caller
 * until it finishes.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncDailyGoalInteractor(private val userRepository: UserRepository) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            userRepository.syncDailyGoal()
        }
    }
}
