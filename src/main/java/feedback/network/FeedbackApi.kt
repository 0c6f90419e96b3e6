/*
 * Declares the Retrofit endpoint that uploads feedback entries. Retrofit builds its
 * implementation.
 */
package feedback.network

import feedback.network.request.FeedbackRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface FeedbackApi {

    /**
     * Non-2xx responses throw HttpException from this suspend call. The body is sent as a JSON
     * array.
     */
    @POST("user/feedback")
    suspend fun sendFeedback(
        @Header("token") userToken: String,
        @Header("version") apiVersion: String,
        @Header("x-api-key") xApiKey: String,
        @Body body: List<FeedbackRequest>
    )
}
