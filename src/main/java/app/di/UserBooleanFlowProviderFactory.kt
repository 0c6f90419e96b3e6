/*
 * Builds a UserBooleanFlowProvider for Koin on top of the UserRepository resolved from the current
 * scope.
 */
package app.di

import app.data.repository.UserRepository
import app.domain.interactors.UserBooleanFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UserBooleanFlowProviderFactory: Scope.(ParametersHolder) -> UserBooleanFlowProvider = { UserBooleanFlowProvider(get<UserRepository>()) }
