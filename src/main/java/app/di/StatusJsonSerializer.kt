/*
 * Gson serializer that writes a ResponseStatus as a bare JSON primitive holding its status value
 * rather than as an object.
 */
package app.di

import api.model.ResponseStatus
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object StatusJsonSerializer :
    JsonSerializer<ResponseStatus> {
    override fun serialize(
        src: ResponseStatus?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null src throws here.
        val status = src!!.status
        return JsonPrimitive(status)
    }
}
