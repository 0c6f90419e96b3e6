/*
 * Builds a TargetLevelsAction for Koin around the ObRepository resolved from the current scope.
 */
package app.di

import app.data.repository.ObRepository
import app.domain.interactors.TargetLevelsAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TargetLevelsActionFactory: Scope.(ParametersHolder) -> TargetLevelsAction = { TargetLevelsAction(get<ObRepository>()) }
