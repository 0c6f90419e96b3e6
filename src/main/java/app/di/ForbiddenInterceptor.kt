/*
 * OkHttp interceptor that forwards each request and, on an HTTP 403 reply, launches a GlobalScope
 * coroutine that clears user preferences, resets storage, refreshes vocabulary data and starts
 * MainActivity. The response is always returned as received, whatever its code.
 */
package app.di

import android.content.Context
import app.data.database.datasource.VocabularyRepository
import app.data.prefs.UserPreferences
import app.data.storage.StorageDataSource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import learn.english.lango.presentation.main.MainActivity
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for 403 status codes.
 */
internal class ForbiddenInterceptor(
    private val authSession: UserPreferences,
    private val tokenRepository: StorageDataSource,
    private val syncRepository: VocabularyRepository,
    private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is sent before any check, since the status code is only known from the
        // completed response.
        val response = chain.proceed(chain.request())
        // The lock covers just the status check and the launch; the launched cleanup runs later,
        // outside it.
        synchronized(authSession) {
            if (response.code == 403) {
                // Inside this one coroutine the steps run in order: preferences, storage
                // clear, vocabulary refresh, then MainActivity.
                GlobalScope.launch {
                    authSession.clear()
                    tokenRepository.resetStorage()
                    syncRepository.refreshAll()
                    context.startActivity(MainActivity.createIntent(context))
                }
            }
        }
        return response
    }
}
