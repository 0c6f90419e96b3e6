package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

class TimestampsEntity(
    @PrimaryKey @ColumnInfo(name = "content_id") val id: Int?,
    @ColumnInfo(name = "created_at") val createdAt: LocalDateTime,
    @ColumnInfo(name = "updated_at") val updatedAt: LocalDateTime,
)
