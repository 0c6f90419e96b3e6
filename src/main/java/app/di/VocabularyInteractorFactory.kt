/*
 * Wraps the app.data.repository VocabularyRepository resolved from the scope in a new
 * VocabularyInteractor; any parameters passed in are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.VocabularyRepository
import app.domain.interactors.VocabularyInteractor
import org.koin.core.scope.Scope

object VocabularyInteractorFactory : (Scope, ParametersHolder) -> VocabularyInteractor {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VocabularyInteractor {
		return VocabularyInteractor(
				scope.get<VocabularyRepository>()
		)
	}

}
