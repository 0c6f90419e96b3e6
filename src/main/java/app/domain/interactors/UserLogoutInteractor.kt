/*
 * Logs the user out on Dispatchers.Default: it deletes local user data, starts the pulse
 * controller, then cancels five named WorkManager jobs.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import app.pulse.control.PulseController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserLogoutInteractor(
    private val userRepository: UserRepository,
    private val workManager: androidx.work.WorkManager,
    private val npsManager: PulseController,
) {
    /**
     * Lets callers call the interactor as a function; it only delegates to logout.
     */
    suspend operator fun invoke() = logout()

    suspend fun logout() {
        withContext(Dispatchers.Default) {
            // Runs first, so if it throws, the controller start and worker cancellations are
            // skipped.
            userRepository.deleteLocalUserData()
            npsManager.start()

            // cancel workers
            workManager.cancelUniqueWork("periodic_sync")
            // cancelUniqueWork matches the exact unique name, so each string must equal the name
            // used when that work was enqueued.
            workManager.cancelUniqueWork("wods_sync")
            workManager.cancelUniqueWork("vocabulary_sync")
            workManager.cancelUniqueWork("tags_sync")
            workManager.cancelUniqueWork("analytics_user_properties_sync")
        }
    }
}
