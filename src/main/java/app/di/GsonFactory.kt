/*
 * Builds a new Gson on each call, with custom serializers and deserializers for LocalDate,
 * LocalDateTime and ResponseStatus plus a LangoTypeAdapterFactory.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import learn.english.lango.data.api.adapter.LangoTypeAdapterFactory
import api.model.ResponseStatus
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.koin.core.scope.Scope

object GsonFactory : (Scope, ParametersHolder) -> Gson {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Gson {
		val gsonBuilder = GsonBuilder()
		// Each of the three types gets two registrations and Gson keeps both; later registrations
		// are consulted first, so the second one for a type is tried before the first.
		gsonBuilder.registerTypeAdapter(LocalDate::class.java, LongIdSerializer)
		gsonBuilder.registerTypeAdapter(LocalDate::class.java, ResultDeserializer)
		gsonBuilder.registerTypeAdapter(LocalDateTime::class.java, EntityIdSerializer)
		gsonBuilder.registerTypeAdapter(LocalDateTime::class.java, LongIdDeserializer)
		gsonBuilder.registerTypeAdapter(ResponseStatus::class.java, StatusJsonSerializer)
		gsonBuilder.registerTypeAdapter(ResponseStatus::class.java, PaymentStatusDeserializer)
		// Registered last, so Gson consults it before the adapters above.
		gsonBuilder.registerTypeAdapterFactory(LangoTypeAdapterFactory())

		return gsonBuilder.create()
	}

}
