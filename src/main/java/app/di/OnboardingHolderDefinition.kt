/*
 * Creates an OnboardingHolder for Koin whose single dependency, obRepository, is resolved from the
 * scope; incoming parameters are ignored.
 */
package app.di

import app.domain.interactors.OnboardingHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnboardingHolderDefinition : Function2<Scope, ParametersHolder, OnboardingHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingHolder {
        return OnboardingHolder(
            obRepository = scope.get()
        )
    }
}
