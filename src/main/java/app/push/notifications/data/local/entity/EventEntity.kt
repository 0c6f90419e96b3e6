package app.push.notifications.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

/**
 * One notification shown (or due) at [scheduledDate]; dates are stored as epoch seconds.
 */
@Entity(tableName = "notification_events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int? = null,
    @ColumnInfo(name = "scheduled_date") val scheduledDate: LocalDateTime?,
    @ColumnInfo(name = "shown_date") val shownDate: LocalDateTime?,
    @ColumnInfo(name = "notification_id") val notificationId: Int
)
