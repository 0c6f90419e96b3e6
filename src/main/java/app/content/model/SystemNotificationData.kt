package app.content.model

/**
 * As a data class, equality compares both id and defaultShowTime.
 */
data class SystemNotificationData(
    val id: Int,
    val defaultShowTime: q0.f.a.f
)
