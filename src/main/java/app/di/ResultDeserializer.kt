/*
 * Gson deserializer that turns a JSON value into a LocalDate through epochSecondToLocalDate.
 */
package app.di

import app.util.epochSecondToLocalDate
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.threeten.bp.LocalDate

internal object ResultDeserializer : JsonDeserializer<LocalDate> {
    /**
     * asLong accepts a number or a numeric string and throws for objects or non-numeric text;
     * typeOfT and context are unused.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDate = epochSecondToLocalDate(json.asLong)
}
