package app.data.converter

import androidx.room.TypeConverter
import app.util.epochSecondToLocalDateTime
import app.util.toSeconds
import q0.f.a.e

/**
 * Room type converter for [e].
 */
class LevelConverter {
    @TypeConverter
    fun toLevel(seconds: Long?): e? {
        // Stored as epoch seconds and turned back with `epochSecondToLocalDateTime` on read.
        return seconds?.let { epochSecondToLocalDateTime(it) }
    }

    @TypeConverter
    fun fromLevel(value: e?): Long? {
        return value?.toSeconds()
    }
}
