/*
 * Builds the LangoApi Retrofit client for Koin. It takes the shared OkHttpClient and Gson from the
 * scope and plugs them into a Retrofit instance, whose error-handling call adapter and Gson
 * converter shape every API call and response.
 */
package app.di

import app.core.ApiEnvironment
import app.data.prefs.UserPreferences
import com.google.gson.Gson
import learn.english.lango.data.api.LangoApi
import learn.english.lango.data.api.adapter.ErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiServiceFactory : (Scope, ParametersHolder) -> LangoApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LangoApi {
        val okHttpClient: OkHttpClient = scope.get()
        val gson: Gson = scope.get()
        val userPreferences: UserPreferences = scope.get()
        // The base URL is fixed to the production environment, so this factory never picks another
        // environment at runtime.
        val baseUrl = ApiEnvironment.PROD.baseUrl
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(LangoApi::class.java)
    }
}
