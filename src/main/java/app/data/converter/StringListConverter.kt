package app.data.converter

import androidx.room.TypeConverter

/**
 * Room type converter for `List` of `String` to be stored as `String`.
 */
class StringListConverter {
    @TypeConverter
    fun toStringList(value: String?): List<String> {
        // Null reads as an empty list; an empty string reads as one empty item.
        return value?.split(",") ?: emptyList()
    }

    @TypeConverter
    fun fromStringList(value: List<String>): String {
        return value.joinToString(",")
    }
}
