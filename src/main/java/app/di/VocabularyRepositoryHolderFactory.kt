/*
 * Builds a VocabularyRepositoryHolder around the repository-layer VocabularyRepository, resolved
 * by explicit type from the Koin scope; the parameters holder goes unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.repository.VocabularyRepository
import app.domain.interactors.VocabularyRepositoryHolder
import org.koin.core.scope.Scope

object VocabularyRepositoryHolderFactory : (Scope, ParametersHolder) -> VocabularyRepositoryHolder {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VocabularyRepositoryHolder {
        return VocabularyRepositoryHolder(
                scope.get<VocabularyRepository>()
        )
    }

}
