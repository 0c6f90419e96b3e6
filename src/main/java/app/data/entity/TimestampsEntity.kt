/*
 * Carries an optional content_id with its created_at and updated_at date-times, named through Room
 * column annotations.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

class TimestampsEntity(
    @JvmField @PrimaryKey @ColumnInfo(name = "content_id") val id: Int?,
    @JvmField @ColumnInfo(name = "created_at") val createdAt: LocalDateTime,
    @JvmField @ColumnInfo(name = "updated_at") val updatedAt: LocalDateTime,
)
