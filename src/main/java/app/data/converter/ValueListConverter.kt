package app.data.converter

import androidx.room.TypeConverter
import q0.f.a.a

/**
 * Room type converter for `List` of [a] to be stored as `String`.
 */
class ValueListConverter {
    @TypeConverter
    fun joinValues(values: List<a>?): String? {
        // Each element is written as its integer `value`; reading maps every number back through
        // `a.of`.
        return values?.joinToString(",") { it.value.toString() }
    }

    @TypeConverter
    fun splitValues(value: String?): List<a>? {
        return value
            ?.split(",")
            ?.map { a.of(it.toInt()) }
    }
}
