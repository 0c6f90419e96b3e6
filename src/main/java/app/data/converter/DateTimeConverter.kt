package app.data.converter

import androidx.room.TypeConverter
import org.threeten.bp.Duration

/**
 * Room type converter for [Duration].
 */
class DateTimeConverter {
    @TypeConverter
    fun toDateTime(instant: Long?): Duration? {
        return instant?.let { Duration.ofSeconds(it) }
    }

    @TypeConverter
    fun fromDateTime(dateTime: Duration?): Long? {
        // Stored as the seconds of the Duration and read back through `Duration.ofSeconds`.
        return dateTime?.seconds
    }
}
