/*
 * Wraps a throwable from a Retrofit call in an exception that also carries an ApiResult chosen by
 * the throwable's runtime type. The message and cause are copied from that throwable, so the
 * throwable itself is not in the cause chain.
 */
package learn.english.lango.data.network.exception

import com.google.gson.JsonSyntaxException
import java.io.IOException
import learn.english.lango.data.network.result.ApiResult
import okhttp3.Request
import retrofit2.HttpException

class RetrofitException(
    val exceptionType: ApiResult,
    request: Request,
    throwable: Throwable
) : Exception(throwable.message, throwable.cause) {
    companion object {
        /**
         * Branches are tried in order, and any type not listed falls to the else branch.
         */
        @JvmStatic
        fun from(request: Request, throwable: Throwable) = when (throwable) {
            is HttpException -> RetrofitException(
                    ApiResult.Error(throwable),
                    request,
                    throwable
            )
            is JsonSyntaxException -> RetrofitException(ApiResult.Loading, request, throwable)
            is IOException -> RetrofitException(ApiResult.Idle, request, throwable)
            else -> RetrofitException(ApiResult.Success, request, throwable)
        }
    }
}
