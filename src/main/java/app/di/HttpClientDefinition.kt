/*
 * Assembles the app's OkHttpClient. It pulls preferences, the local vocabulary source and the
 * storage source from Koin and computes the device's UTC offset in hours. It then sets 60-second
 * connect, read and write timeouts and chains three interceptors: one for headers, one for
 * forbidden responses and a request logger.
 */
package app.di

import android.content.Context
import android.util.Log
import app.core.ApiEnvironment
import app.data.database.datasource.VocabularyRepository
import app.data.prefs.UserPreferences
import app.data.storage.StorageDataSource
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

object HttpClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
		val context: Context = scope.androidContext()
		val userPreferences = scope.get<UserPreferences>()
		val localDataSource = scope.get<VocabularyRepository>()
		val storageDataSource = scope.get<StorageDataSource>()
		scope.get<UserPreferences>()

		// The key is always taken from ApiEnvironment.PROD and is handed to AppHeadersInterceptor
		// along with the offset string.
		val apiKey = ApiEnvironment.PROD.xApiKey
		// Current UTC offset of the system zone, in whole hours
		val now = LocalDateTime.now().atZone(ZoneId.systemDefault())
		// The conversion truncates toward zero: an offset of +5:30 (19800 s) gives 5, and -3:30
		// (-12600 s) gives -3. The offset is read only once, when the client is built, so it does
		// not follow later zone or daylight-saving changes.
		val timezone = TimeUnit.HOURS.convert(now.offset.totalSeconds.toLong(), TimeUnit.SECONDS).toInt()
		val timezoneString = timezone.toString()

		val httpClientBuilder = OkHttpClient.Builder()
		httpClientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
		httpClientBuilder.readTimeout(60L, TimeUnit.SECONDS)
		httpClientBuilder.writeTimeout(60L, TimeUnit.SECONDS)

		// Each call creates its own single-thread executor, so log lines are written one at a
		// time in order, at INFO level under the tag "NETWORK".
		val logExecutor = Executors.newSingleThreadExecutor()
		// The BASIC level logs only the request and response lines, not headers or bodies.
		val loggingInterceptor = HttpLoggingInterceptor { message ->
			logExecutor.execute { Log.i("NETWORK", message) }
		}.apply { level = HttpLoggingInterceptor.Level.BASIC }

		// Application interceptors run in the order they are added, so the logger, added last,
		// sees the request as the two earlier ones pass it on and sees the response before they
		// do.
		httpClientBuilder.addInterceptor(AppHeadersInterceptor(userPreferences, timezoneString, apiKey))
		httpClientBuilder.addInterceptor(ForbiddenInterceptor(userPreferences, storageDataSource, localDataSource, context))
		httpClientBuilder.addInterceptor(loggingInterceptor)
		return httpClientBuilder.build()
	}

}
