package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.network.adapter.ApiTypeAdapterFactory
import api.model.ResponseStatus
import java.sql.Timestamp
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import org.koin.core.scope.Scope

/**
 * Builds the serializer instance; each type below gets a serializer and a deserializer in separate
 * calls.
 */
object GsonFactory : (Scope, ParametersHolder) -> k0.l.d.k {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): k0.l.d.k {
		val gsonBuilder = k0.l.d.l()
		gsonBuilder.a(q0.f.a.d_2::class.java, LongIdSerializer)
		gsonBuilder.a(q0.f.a.d_2::class.java, ResultDeserializer)
		gsonBuilder.a(q0.f.a.e::class.java, EntityIdSerializer)
		gsonBuilder.a(q0.f.a.e::class.java, LongIdDeserializer)
		gsonBuilder.a(ResponseStatus::class.java, StatusJsonSerializer)
		gsonBuilder.a(ResponseStatus::class.java, PaymentStatusDeserializer)
		// Added last to e, so after the reversal below it is the first entry in factories.
		gsonBuilder.e.add(ApiTypeAdapterFactory())

		// Factory list for the Gson instance: registered factories and hierarchy factories,
		// each in reverse order, plus date adapters when both date and time styles are non-default
		val factories = ArrayList<Any?>(gsonBuilder.f.size + gsonBuilder.e.size + 3)
		factories.addAll(gsonBuilder.e)
		Collections.reverse(factories)
		// Hierarchy factories are reversed separately and appended after all of e, so they never
		// precede an entry from e.
		val hierarchyFactories = ArrayList<Any?>(gsonBuilder.f)
		Collections.reverse(hierarchyFactories)
		factories.addAll(hierarchyFactories)
		val dateStyle = gsonBuilder.g
		val timeStyle = gsonBuilder.h
		if (dateStyle != 2 && timeStyle != 2) {
			// All three date types get separate adapters built from the same two styles.
			val dateAdapter = k0.l.d.a(Date::class.java, dateStyle, timeStyle)
			val timestampAdapter = k0.l.d.a(Timestamp::class.java, dateStyle, timeStyle)
			val sqlDateAdapter = k0.l.d.a(java.sql.Date::class.java, dateStyle, timeStyle)
			factories.add(k0.l.d.c0.z.q(Date::class.java, dateAdapter))
			factories.add(k0.l.d.c0.z.q(Timestamp::class.java, timestampAdapter))
			factories.add(k0.l.d.c0.z.q(java.sql.Date::class.java, sqlDateAdapter))
		}
		// e and f are also passed unreversed alongside the combined factories list.
		return k0.l.d.k(gsonBuilder.a, gsonBuilder.c, gsonBuilder.d, false, false, false, gsonBuilder.i, false, false, false,
				gsonBuilder.b_3, null, dateStyle, timeStyle, gsonBuilder.e, gsonBuilder.f, factories)
	}

}
