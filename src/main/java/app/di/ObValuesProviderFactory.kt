/*
 * A Koin definition that hands the scope's ObRepository to a new ObValuesProvider and reads
 * nothing from the parameter holder.
 */
package app.di

import app.data.repository.ObRepository
import app.domain.interactors.ObValuesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ObValuesProviderFactory : Function2<Scope, ParametersHolder, ObValuesProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ObValuesProvider {
        return ObValuesProvider(
            obRepository = p1.get<ObRepository>(),
        )
    }
}
