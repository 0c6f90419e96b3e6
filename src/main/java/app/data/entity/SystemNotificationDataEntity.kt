/*
 * Room entity keyed by a caller-supplied id, holding a mutable default time of day in the
 * default_show_time column.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalTime

@Entity(tableName = "system_notification_data")
data class SystemNotificationDataEntity(
    @PrimaryKey
    @JvmField val id: Int,
    @ColumnInfo(name = "default_show_time")
    @JvmField var defaultShowTime: LocalTime
)
