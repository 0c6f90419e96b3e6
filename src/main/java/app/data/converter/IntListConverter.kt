package app.data.converter

import androidx.room.TypeConverter

/**
 * Room type converter for `List` of `Int` to be stored as `String`.
 */
class IntListConverter {
    @TypeConverter
    fun toIntList(value: String?): List<Int> {
        // Null, empty or whitespace-only text reads as an empty list, never null.
        if (value.isNullOrBlank()) {
            return emptyList()
        }

        return value.split(",").map { it.toInt() }
    }

    @TypeConverter
    fun fromIntList(value: List<Int>): String {
        // An empty list writes as an empty string, which reads back as empty.
        return value.joinToString(",")
    }
}
