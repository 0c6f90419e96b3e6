package app.di

import app.data.repository.VocabularyRepository
import app.domain.interactors.VocabularyInteractor
import org.koin.core.scope.Scope

/**
 * Builds a VocabularyInteractor from the scope's VocabularyRepository; takes no parameters.
 */
object VocabularyInteractorFactory : (Scope, q0.c.c.j.a) -> VocabularyInteractor {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): VocabularyInteractor {
		return VocabularyInteractor(
				scope.get<VocabularyRepository>()
		)
	}

}
