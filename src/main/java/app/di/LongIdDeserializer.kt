package app.di

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.threeten.bp.LocalDateTime as d
import app.util.epochSecondToLocalDateTime

// Reads a date written as a number of epoch seconds.
object LongIdDeserializer : JsonDeserializer<d> {
    /**
     * asLong also parses a numeric string such as "42"; JSON null or non-numeric input throws.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): d = epochSecondToLocalDateTime(json.asLong)
}
