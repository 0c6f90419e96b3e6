/*
 * Turns any exception into a FuelError. When the exception already is one, its response is first
 * saved in resultRef so the caller can inspect the failed response.
 */
package app.net.request

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response as f
import kotlin.jvm.internal.Ref

class ExceptionMapper(
        val resultRef: Ref.ObjectRef<f?>
): Function1<Exception, FuelError> {
    override fun invoke(p1: Exception): FuelError = if (p1 is FuelError) {
        resultRef.element = p1.response
        p1
    } else {
        // Other exceptions are wrapped, and resultRef is left unchanged.
        FuelError.wrap(p1)
    }
}
