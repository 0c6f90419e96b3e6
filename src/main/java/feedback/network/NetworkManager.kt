/*
 * Sends one NPS survey result to the feedback endpoint. It merges app-wide fields from AppData
 * with the user's answers from NpsData into a one-element request list, then posts it through a
 * lazily built Retrofit client. Every failure is swallowed, so callers get no signal of success.
 */
package feedback.network

import feedback.network.request.FeedbackRequest
import nps.model.NpsData
import app.core.ApiEnvironment
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.torravel.npscore.models.AppData

internal class NetworkManager(
    private val appData: AppData,
    private val isProduction: Boolean
) {

    private val api: FeedbackApi by lazy {
        // isProduction picks between the PROD and STAGE base URLs. It is read only once, when api
        // is first used.
        val baseUrl = (if (isProduction) ApiEnvironment.PROD else ApiEnvironment.STAGE).baseUrl
        val gson = Gson()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                OkHttpClient()
            )
            .build()
            .create(FeedbackApi::class.java)
    }

    suspend fun sendNpsData(npsData: NpsData) {
        try {
            // requireNotNull throws when feedbackSource is null, which lands in the catch below,
            // so nothing is sent.
            val request = listOf(
                FeedbackRequest(
                    appName = appData.appId,
                    platform = appData.platform.key,
                    appVersion = appData.appVersion,
                    period = npsData.wave,
                    type = requireNotNull(npsData.feedbackSource).key,
                    deviceType = appData.device,
                    message = npsData.feedback,
                    rating = npsData.rating,
                    email = npsData.userEmail,
                    consentReceived = npsData.wantToChat
                )
            )
            api.sendFeedback(
                userToken = npsData.userToken ?: "",
                apiVersion = appData.apiVersion,
                xApiKey = appData.xApiKey,
                body = request
            )
        } catch (e: Exception) {
            // Любая ошибка при отправке игнорируется, данные не отправляются.
        }
    }
}
