/*
 * Builds an UpdateTrainingHackStateInteractor for Koin and passes it the UserRepository that the
 * current scope resolves on each invocation.
 */
package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UpdateTrainingHackStateInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UpdateTrainingHackStateInteractorFactory: Scope.(ParametersHolder) -> UpdateTrainingHackStateInteractor = { UpdateTrainingHackStateInteractor(get<UserRepository>()) }
