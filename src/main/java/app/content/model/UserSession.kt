/*
 * A session with an id that defaults to null, a fixed creation time and a mutable update time.
 */
package app.content.model

import org.threeten.bp.LocalDateTime

data class UserSession(
        val id: Int? = null,
        val createdAt: LocalDateTime,
        var updatedAt: LocalDateTime
)
