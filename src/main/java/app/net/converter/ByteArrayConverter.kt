/*
 * Turns a Fuel response into its raw body bytes for ResponseDeserializable callers.
 */
package app.net.converter

import com.github.kittinunf.fuel.core.Response
import app.net.request.ResponseDeserializable

class ByteArrayConverter : ResponseDeserializable<ByteArray> {
    override fun deserialize(response: Response) = response.body().toByteArray()
}
