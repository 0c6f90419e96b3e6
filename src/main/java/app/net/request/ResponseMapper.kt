/*
 * Success-path partner of ExceptionMapper: saves the response in resultRef, then returns what the
 * deserializer parses from it.
 */
package app.net.request

import com.github.kittinunf.fuel.core.Response as f
import kotlin.jvm.internal.Ref

class ResponseMapper<T : Any?>(
        val resultRef: Ref.ObjectRef<f?>,
        val deserializer: ResponseDeserializable<T?>
): Function1<f, T?> {
    override fun invoke(p1: f): T? {
        // Saved before parsing, so the response stays available even if deserialize throws.
        resultRef.element = p1
        return deserializer.deserialize(p1)
    }
}
