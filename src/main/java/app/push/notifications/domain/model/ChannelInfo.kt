package app.push.notifications.domain.model

/**
 * A system notification channel; vibration and lights are turned on only when given.
 */
data class ChannelInfo(
    val id: String,
    val name: String,
    val importance: Int,
    val vibrationPattern: LongArray? = null,
    val lightColor: Int? = null
)
