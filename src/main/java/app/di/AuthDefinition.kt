/*
 * Koin definition that builds a PrefsFirstValueProvider, taking its one constructor argument from
 * the resolving scope and ignoring the params.
 */
package app.di

import app.domain.interactors.PrefsFirstValueProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthDefinition : (Scope, ParametersHolder) -> PrefsFirstValueProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): PrefsFirstValueProvider {
        return PrefsFirstValueProvider(scope.get())
    }
}
