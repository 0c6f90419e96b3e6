package app.data.converter

import androidx.room.TypeConverter
import org.threeten.bp.DayOfWeek

/**
 * Room type converter for `List` of [DayOfWeek] to be stored as `String`.
 */
class ValueListConverter {
    @TypeConverter
    fun joinValues(values: List<DayOfWeek>?): String? {
        // Each element is written as its integer `value`; reading maps every number back through
        // `DayOfWeek.of`.
        return values?.joinToString(",") { it.value.toString() }
    }

    @TypeConverter
    fun splitValues(value: String?): List<DayOfWeek>? {
        return value
            ?.split(",")
            ?.filter { it.isNotEmpty() }
            ?.map { DayOfWeek.of(it.toInt()) }
    }
}
