/*
 * Koin definition that hands the ObRepository singleton, registered via ProgressSyncFactory in
 * AppModuleDefinitions, to a new ObEnumWValuesProvider; p2 is not read.
 */
package app.di

import app.data.repository.ObRepository
import app.domain.interactors.ObEnumWValuesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ObEnumWValuesProviderDefinition : Function2<Scope, ParametersHolder, ObEnumWValuesProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ObEnumWValuesProvider = ObEnumWValuesProvider(
            p1.get<ObRepository>())
}
