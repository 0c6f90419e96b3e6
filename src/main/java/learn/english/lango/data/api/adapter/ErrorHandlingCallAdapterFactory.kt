/*
 * Slots CallDelegate under the call adapter Retrofit would otherwise pick. get looks up the next
 * factory's adapter for the same return type, and adapt wraps each Call before passing it to that
 * adapter.
 */
package learn.english.lango.data.api.adapter

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ErrorHandlingCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Skips this factory in the search; Retrofit throws if no later factory handles
        // returnType.
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations)
        return ErrorHandlingCallAdapter(delegate)
    }

    class ErrorHandlingCallAdapter<R, T>(private val delegateCallAdapter: CallAdapter<R, T>) : CallAdapter<R, T> {

        override fun responseType(): Type {
            return delegateCallAdapter.responseType()
        }

        override fun adapt(call: Call<R>): T {
            return delegateCallAdapter.adapt(CallDelegate(call))
        }
    }
}
