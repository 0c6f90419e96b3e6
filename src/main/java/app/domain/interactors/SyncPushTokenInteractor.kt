/*
 * Reads the current push token from the device repository and, when one exists, sends it through
 * the user repository.
 */
package app.domain.interactors

import app.data.repository.CurrentDateRepository
import app.data.repository.UserRepository

class SyncPushTokenInteractor(
    private val deviceRepository: CurrentDateRepository,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke() {
        // A null token ends the call quietly, and nothing is sent.
        val token = deviceRepository.pushTokenProvider.getToken() ?: return
        userRepository.sendPushNotificationToken(token)
    }
}
