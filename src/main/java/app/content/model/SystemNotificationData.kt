/*
 * Pairs a notification id with its default local show time.
 */
package app.content.model

import org.threeten.bp.LocalTime

data class SystemNotificationData(
    val id: Int,
    val defaultShowTime: LocalTime
)
