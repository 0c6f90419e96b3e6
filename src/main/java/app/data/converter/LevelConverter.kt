/*
 * Room converter pair storing a LocalDateTime as the Long from toSeconds and rebuilding it through
 * epochSecondToLocalDateTime; null stays null in both directions.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.util.epochSecondToLocalDateTime
import app.util.toSeconds
import org.threeten.bp.LocalDateTime

/**
 * Room type converter for [LocalDateTime].
 */
class LevelConverter {
    @TypeConverter
    fun toLevel(seconds: Long?): LocalDateTime? {
        return seconds?.let { epochSecondToLocalDateTime(it) }
    }

    @TypeConverter
    fun fromLevel(value: LocalDateTime?): Long? {
        return value?.toSeconds()
    }
}
