/*
 * Koin definition giving RepositoryHolder the VocabularyRepository singleton registered by
 * AppModuleDefinitions; p2 is ignored and nothing else is resolved.
 */
package app.di

import app.data.repository.VocabularyRepository
import app.domain.interactors.RepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryHolderDefinition : Function2<Scope, ParametersHolder, RepositoryHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RepositoryHolder = RepositoryHolder(
            p1.get<VocabularyRepository>())
}
