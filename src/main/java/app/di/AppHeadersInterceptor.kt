package app.di

import app.data.prefs.UserPreferences
import java.io.IOException

class AppHeadersInterceptor(
    val session: UserPreferences,
    val timezone: String,
    val apiKey: String
) : o0.a0_2 {
    @Throws(IOException::class)
    override fun a(chain: o0.a0_2.a): o0.j0_2 {
        val realChain = chain as o0.o0.h.g
        val request = o0.f0_2.a(realChain.f).apply {
            // Read once so the locale and language headers come from the same value.
            val currentLocale = session.systemLanguage
            a("locale", currentLocale.locale.toString())
            a("version", "6")
            a("platform", "2")
            a("client-version", "1.19.0")
            a("language", currentLocale.locale.language)
            a("timezone", timezone)
            a("x-api-key", apiKey)
            // The token header is sent only when a token is stored.
            session.token?.let { a("token", it) }
            a("Android-subscription-type", "2")
        }.b()
        return realChain.b(request)
    }
}
