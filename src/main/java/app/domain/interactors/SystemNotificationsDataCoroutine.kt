/*
 * Fetches system notifications through the interactor's repository and returns them untyped, as
 * Any?.
 */
package app.domain.interactors

class SystemNotificationsDataCoroutine(
    private val interactor: SystemNotificationsInteractor
) {

    suspend operator fun invoke(): Any? {
        return interactor.systemNotificationsRepository.getSystemNotifications()
    }
}
