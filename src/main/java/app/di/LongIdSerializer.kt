/*
 * Gson serializer for threeten LocalDate, aliased d, delegating the numeric conversion to the
 * toSeconds extension.
 */
package app.di

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.LocalDate as d
import app.util.toSeconds

// Writes the date as a number of epoch seconds.
object LongIdSerializer : JsonSerializer<d> {
    /**
     * typeOfSrc and context are unused, so the output depends only on src.
     */
    override fun serialize(src: d, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src.toSeconds())
    }
}
