/*
 * Creates a SpeechManager bound to the Android context registered with Koin; it fails if Koin was
 * started without an Android context.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

import learn.english.lango.utils.SpeechManager
import org.koin.core.scope.Scope

object SpeechFactory : (Scope, ParametersHolder) -> SpeechManager {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SpeechManager {
		return SpeechManager(
				scope.androidContext()
		)
	}

}
