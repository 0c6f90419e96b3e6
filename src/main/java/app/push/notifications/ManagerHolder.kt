/*
 * Holds one shared, nullable PushNotificationsManager, null until something assigns it.
 */
package app.push.notifications

object ManagerHolder {
    var instance: PushNotificationsManager? = null
}
