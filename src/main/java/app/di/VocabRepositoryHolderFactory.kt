/*
 * A Koin definition that builds VocabRepositoryHolder around the scope's ObRepository, the same
 * dependency that ObRepositoryHolder and ObValuesProvider receive.
 */
package app.di

import app.data.repository.ObRepository
import app.domain.interactors.VocabRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VocabRepositoryHolderFactory : Function2<Scope, ParametersHolder, VocabRepositoryHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VocabRepositoryHolder {
        return VocabRepositoryHolder(
            obRepository = p1.get<ObRepository>(),
        )
    }
}
