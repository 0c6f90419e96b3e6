/*
 * Builds an UpdateVibrationStateInteractor for Koin and passes it the UserRepository that the
 * current scope resolves on each invocation.
 */
package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UpdateVibrationStateInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UpdateVibrationStateInteractorFactory: Scope.(ParametersHolder) -> UpdateVibrationStateInteractor = { UpdateVibrationStateInteractor(get<UserRepository>()) }
