package app.domain.interactors

import androidx.work.WorkManager
import app.data.repository.CurrentDateRepository
import app.data.repository.UserRepository

class UserDeviceInteractor(
    private val userRepository: UserRepository,
    private val deviceRepository: CurrentDateRepository,
    private val workManager: WorkManager,
) {

    /**
     * The two possible outcomes: the operation succeeded or the data was invalid.
     */
    enum class Outcome {
        Success,
        InvalidData,
    }
}
