/*
 * Rebuilds every outgoing OkHttp request with a fixed set of headers, reading locale and language
 * from the user preferences on each call, then hands the new request down the chain.
 */
package app.di

import app.data.prefs.UserPreferences
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AppHeadersInterceptor(
    val session: UserPreferences,
    val timezone: String,
    val apiKey: String
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            val currentLocale = session.getCurrentSystemLanguage()
            addHeader("locale", currentLocale.locale.toString())
            addHeader("version", "6")
            addHeader("platform", "2")
            addHeader("client-version", "1.19.0")
            addHeader("language", currentLocale.locale.language)
            addHeader("timezone", timezone)
            addHeader("x-api-key", apiKey)
            // The token header is added only when the session holds a non-null token, so requests
            // made without one carry no token header.
            session.token?.let { addHeader("token", it) }
            addHeader("Android-subscription-type", "2")
        }.build()
        return chain.proceed(request)
    }
}
