/*
 * Koin definition that builds a UserContentFlowProvider from one dependency resolved by type
 * through get().
 */
package app.di

import app.domain.interactors.UserContentFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ExerciseDefinition: Scope.(ParametersHolder) -> UserContentFlowProvider = {
    UserContentFlowProvider(
        get(),
    )
}
