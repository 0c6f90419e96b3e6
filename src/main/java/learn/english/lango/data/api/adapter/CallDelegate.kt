/*
 * Wraps a Retrofit Call so that, on the enqueue path, every failure reaches the callback as a
 * RetrofitException built from the request. Transport errors are wrapped as they arrive, and a
 * non-2xx response becomes an HttpException sent to onFailure instead of onResponse. The other
 * Call methods forward to the wrapped call.
 */
package learn.english.lango.data.api.adapter

import learn.english.lango.data.network.exception.RetrofitException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class CallDelegate<T>(private val delegateCall: Call<T>) : Call<T> {

    override fun clone(): Call<T> {
        // Wraps the clone too, so a retried copy keeps the error conversion.
        return CallDelegate(delegateCall.clone())
    }

    /**
     * Not wrapped: a synchronous call returns error responses as they are and throws unconverted
     * exceptions.
     */
    override fun execute(): Response<T> {
        return delegateCall.execute()
    }

    override fun isExecuted(): Boolean {
        return delegateCall.isExecuted
    }

    override fun isCanceled(): Boolean {
        return delegateCall.isCanceled
    }

    override fun request(): Request {
        return delegateCall.request()
    }

    override fun timeout(): Timeout {
        return delegateCall.timeout()
    }

    override fun cancel() {
        delegateCall.cancel()
    }

    override fun enqueue(callback: Callback<T>) {
        return delegateCall.enqueue(object : Callback<T> {

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onFailure(call, RetrofitException.from(request(), t))
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    callback.onResponse(call, response)
                } else {
                    callback.onFailure(call, RetrofitException.from(request(), HttpException(response)))
                }
            }
        })
    }
}
