/*
 * Gson-backed Room converter pair turning a HashMap<String, String> into JSON text and back; null
 * stays null.
 */
package app.data.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapConverter {
    @TypeConverter
    fun toJson(value: HashMap<String, String>?): String? {
        return value?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun fromJson(value: String?): HashMap<String, String>? {
        return value?.let {
            // The anonymous TypeToken keeps the generic map type that Gson needs.
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            Gson().fromJson(it, type)
        }
    }
}
