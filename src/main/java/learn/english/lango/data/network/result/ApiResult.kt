/*
 * Models a request's state as idle, loading, success, or an error carrying the HTTP status code.
 */
package learn.english.lango.data.network.result

import retrofit2.HttpException

sealed class ApiResult {
    object Idle: ApiResult()
    object Loading: ApiResult()
    object Success: ApiResult()
    class Error(exception: HttpException) : ApiResult() {
        /**
         * Only the code is kept; the exception itself is not stored as a property.
         */
        val code = exception.code()
    }
}
