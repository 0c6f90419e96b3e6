package app.domain.interactors

import app.data.repository.UserRepository
import app.pulse.control.PulseController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserLogoutInteractor(
    private val userRepository: UserRepository,
    private val workManager: i0.c0.x,
    private val npsManager: PulseController,
) {
    /**
     * Steps run in order; if one throws, the steps after it do not run.
     */
    suspend fun logout() {
        withContext(Dispatchers.Default) {
            // Local data is deleted before npsManager.start() and the worker calls.
            userRepository.deleteLocalUserData()
            npsManager.start()

            // cancel workers
            workManager.a("periodic_sync")
            workManager.a("wods_sync")
            workManager.a("vocabulary_sync")
            workManager.a("tags_sync")
            workManager.a("analytics_user_properties_sync")
        }
    }
}
