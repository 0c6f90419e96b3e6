package app.notifications

/** A notification that counts its text variants (the push number sent to analytics). */
typealias CountedNotification = AbstractScheduledNotification
