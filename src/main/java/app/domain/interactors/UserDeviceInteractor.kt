/*
 * Holds the user repository, a CurrentDateRepository and WorkManager. Sign-in is delegated to
 * SignInInvokeCoroutine, which receives this instance with the credentials and returns an Outcome.
 */
package app.domain.interactors

import androidx.work.WorkManager
import app.data.repository.CurrentDateRepository
import app.data.repository.UserRepository

class UserDeviceInteractor(
    val userRepository: UserRepository,
    val deviceRepository: CurrentDateRepository,
    val workManager: WorkManager,
) {

    /** Signs in with the credentials (SignInInvokeCoroutine). */
    suspend operator fun invoke(params: app.content.model.UserCredentials): Outcome = SignInInvokeCoroutine(this, params)()

    enum class Outcome {
        Success,
        InvalidData,
    }
}
