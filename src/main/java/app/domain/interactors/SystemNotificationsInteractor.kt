/*
 * Reads system notification data from its repository; invoke instead hands this interactor to
 * SystemNotificationsDataCoroutine and returns its untyped result.
 */
package app.domain.interactors

import app.content.model.SystemNotificationData
import app.data.repository.SystemNotificationsRepository

class SystemNotificationsInteractor(val systemNotificationsRepository: SystemNotificationsRepository) {

    suspend fun getSystemNotificationsData(): List<SystemNotificationData> =
        systemNotificationsRepository.getSystemNotifications()

    suspend operator fun invoke(): Any? = SystemNotificationsDataCoroutine(this)()
}
