package app.di

import app.domain.interactors.OnboardingHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The launched-before value is resolved by its declared type; parameters are unused.
 */
internal object OnboardingHolderDefinition : Function2<Scope, DefinitionParameters, OnboardingHolder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingHolder {
        return OnboardingHolder(
            appLaunchedBefore = scope.get()
        )
    }
}
