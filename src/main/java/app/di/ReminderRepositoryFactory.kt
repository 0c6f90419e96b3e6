/*
 * Creates a ContentRepositoryHolder2 around its one dependency, which is resolved from the Koin
 * scope by parameter type.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.ContentRepositoryHolder2

val ReminderRepositoryFactory: (Scope, ParametersHolder) -> ContentRepositoryHolder2 = { scope, _ ->
    ContentRepositoryHolder2(scope.get())
}
