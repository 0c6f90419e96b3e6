/*
 * Room converter pair storing a LocalDate column as the Long from toSeconds and rebuilding it
 * through epochSecondToLocalDate; null stays null both ways.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.util.epochSecondToLocalDate
import app.util.toSeconds
import org.threeten.bp.LocalDate

/**
 * Room type converter for [LocalDate].
 */
class CodeConverter {
    @TypeConverter
    fun toCode(seconds: Long?): LocalDate? {
        return seconds?.let { epochSecondToLocalDate(it) }
    }

    @TypeConverter
    fun fromCode(value: LocalDate?): Long? {
        return value?.toSeconds()
    }
}
