package app.data.converter

import androidx.room.TypeConverter
import app.util.epochSecondToLocalDate
import app.util.toSeconds
import q0.f.a.d_2

/**
 * Room type converter for [d_2].
 */
class CodeConverter {
    @TypeConverter
    fun toCode(seconds: Long?): d_2? {
        // Stored as epoch seconds and turned back into a date with `epochSecondToLocalDate`.
        return seconds?.let { epochSecondToLocalDate(it) }
    }

    @TypeConverter
    fun fromCode(value: d_2?): Long? {
        return value?.toSeconds()
    }
}
