package app.di

import app.data.repository.VocabularyRepository
import app.domain.interactors.VocabularyRepositoryHolder
import org.koin.core.scope.Scope

/**
 * Builds a VocabularyRepositoryHolder from the scope's VocabularyRepository; takes no parameters.
 */
object VocabularyRepositoryHolderFactory : (Scope, q0.c.c.j.a) -> VocabularyRepositoryHolder {
    override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): VocabularyRepositoryHolder {
        return VocabularyRepositoryHolder(
                scope.get<VocabularyRepository>()
        )
    }

}
