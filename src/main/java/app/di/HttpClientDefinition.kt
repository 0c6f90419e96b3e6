package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

import android.content.Context
import app.core.ApiEnvironment
import app.data.local.datasource.LocalDataSource
import app.data.prefs.UserPreferences
import app.data.storage.StorageDataSource
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.koin.core.scope.Scope

/**
 * Koin definition for the HTTP client; each call creates a new builder, interceptors and executor.
 */
object HttpClientDefinition : (Scope, ParametersHolder) -> o0.d0 {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): o0.d0 {
		val context: Context = scope.androidContext()
		val userPreferences = scope.get<UserPreferences>()
		val localDataSource = scope.get<LocalDataSource>()
		val storageDataSource = scope.get<StorageDataSource>()
		scope.get<UserPreferences>()

		// Always the PROD key; nothing here chooses another environment.
		val apiKey = ApiEnvironment.PROD.xApiKey
		// Current UTC offset of the system zone, in whole hours
		val now = q0.f.a.e.D().l(q0.f.a.o.r())
		// Seconds to hours truncates toward zero: 19800 s gives 5, -12600 s gives -3.
		val timezone = TimeUnit.HOURS.convert(now.b_3.g.toLong(), TimeUnit.SECONDS).toInt()
		val timezoneString = timezone.toString()

		val httpClientBuilder = o0.d0.a()
		httpClientBuilder.u_2 = o0.o0.c.b("timeout", 60L, TimeUnit.SECONDS)
		httpClientBuilder.v = o0.o0.c.b("timeout", 60L, TimeUnit.SECONDS)
		httpClientBuilder.w = o0.o0.c.b("timeout", 60L, TimeUnit.SECONDS)

		val loggingBuilder = k0.n.a.h.a()
		loggingBuilder.e = false
		loggingBuilder.g = k0.n.a.b.BASIC
		loggingBuilder.f = 4
		loggingBuilder.d = true
		// Assigned through the type, not loggingBuilder, so the value is shared rather than per
		// builder.
		k0.n.a.h.a.a = "NETWORK"
		// Each call creates its own single-thread executor, so submitted tasks run one at a time
		// in order.
		loggingBuilder.h = Executors.newSingleThreadExecutor()
		val loggingInterceptor = k0.n.a.h(loggingBuilder, null)

		httpClientBuilder.a(AppHeadersInterceptor(userPreferences, timezoneString, apiKey))
		httpClientBuilder.a(ForbiddenInterceptor(userPreferences, storageDataSource, localDataSource, context))
		httpClientBuilder.a(loggingInterceptor)
		return o0.d0(httpClientBuilder)
	}

}
