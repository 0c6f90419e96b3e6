package app.push.notifications

/** A notification the manager schedules and shows: the scheduler base under the name the manager's implementation uses. */
typealias PushNotification = BaseNotificationScheduler
