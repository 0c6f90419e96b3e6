/*
 * A notification event's dates and id, like EventEntity without its row key.
 */
package app.push.notifications.domain.model

import org.threeten.bp.LocalDateTime

data class EventInfo(
    val scheduledDate: LocalDateTime?,
    val shownDate: LocalDateTime?,
    val notificationId: Int
)
