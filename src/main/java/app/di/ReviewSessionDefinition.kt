/*
 * Builds a TargetLevelViewModel from three scope.get() calls, each resolved by the type of the
 * constructor parameter in its position.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.onboarding.targetlevel.TargetLevelViewModel
import app.domain.interactors.TargetLevelsAction

object ReviewSessionDefinition : (Scope, ParametersHolder) -> TargetLevelViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TargetLevelViewModel =
        TargetLevelViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
