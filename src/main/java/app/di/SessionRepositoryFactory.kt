/*
 * Creates a DeviceRepositoryHolder from the one dependency resolved from the Koin scope, and
 * ignores the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.DeviceRepositoryHolder

val SessionRepositoryFactory: (Scope, ParametersHolder) -> DeviceRepositoryHolder = { scope, _ ->
    DeviceRepositoryHolder(scope.get())
}
