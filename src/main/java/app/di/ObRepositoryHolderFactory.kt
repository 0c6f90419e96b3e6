/*
 * A Koin definition that wraps the scope's ObRepository in a new ObRepositoryHolder;
 * ObValuesProviderFactory and VocabRepositoryHolderFactory resolve the same repository type.
 */
package app.di

import app.data.repository.ObRepository
import app.domain.interactors.ObRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ObRepositoryHolderFactory : Function2<Scope, ParametersHolder, ObRepositoryHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ObRepositoryHolder {
        return ObRepositoryHolder(
            obRepository = p1.get<ObRepository>(),
        )
    }
}
