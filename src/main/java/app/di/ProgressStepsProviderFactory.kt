/*
 * Builds a ProgressStepsProvider for Koin on the ObRepository that the current scope resolves on
 * each invocation.
 */
package app.di

import app.data.repository.ObRepository
import app.domain.interactors.ProgressStepsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ProgressStepsProviderFactory: Scope.(ParametersHolder) -> ProgressStepsProvider = { ProgressStepsProvider(get<ObRepository>()) }
