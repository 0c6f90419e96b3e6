/*
 * Parses a JSON text column into a List<LessonSectionEntity> with one shared Gson instance; a null
 * column yields null.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.data.entity.progress.LessonSectionEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SectionListConverter {
    val gson = Gson()
    /**
     * Captures the generic list type Gson needs to build LessonSectionEntity elements.
     */
    var type: Type = object : TypeToken<List<LessonSectionEntity>>() {}.type

    @TypeConverter
    fun fromJson(json: String?): List<LessonSectionEntity>? {
        return json?.let { gson.fromJson(it, type) }
    }
}
