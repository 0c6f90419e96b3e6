package app.di

import learn.english.lango.utils.SpeechManager
import org.koin.core.scope.Scope

/**
 * Builds a SpeechManager from a scope value; takes no definition parameters.
 */
object SpeechFactory : (Scope, q0.c.c.j.a) -> SpeechManager {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): SpeechManager {
		return SpeechManager(
				k0.l.a.f.b.b.F(scope)
		)
	}

}
