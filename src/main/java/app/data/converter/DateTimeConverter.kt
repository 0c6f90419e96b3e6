package app.data.converter

import androidx.room.TypeConverter
import q0.f.a.b

/**
 * Room type converter for [b].
 */
class DateTimeConverter {
    @TypeConverter
    fun toDateTime(instant: Long?): b? {
        return instant?.let { b.l(it) }
    }

    @TypeConverter
    fun fromDateTime(dateTime: b?): Long? {
        // Stored as the Long in `b_3` and read back through `b.l`.
        return dateTime?.b_3
    }
}
