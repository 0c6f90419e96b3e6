package app.data.converter

import androidx.room.TypeConverter

/**
 * Room type converter for `Set` of `String` to be stored as `String`.
 */
class StringSetConverter {
    @TypeConverter
    fun toStringSet(value: String?): Set<String> {
        // Null reads as an empty set; repeated items collapse and first-appearance order is kept.
        return value?.let { setOf(*it.split(",").toTypedArray()) } ?: emptySet()
    }

    @TypeConverter
    fun fromStringSet(value: Set<String>): String {
        return value.joinToString(",")
    }
}
