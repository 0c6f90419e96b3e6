/*
 * Koin definition that returns a new ExerciseToDomainMapper on every call; the scope and the
 * parameters passed in are not used.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.ExerciseToDomainMapper

object PrefsStoreDefinition : (Scope, ParametersHolder) -> ExerciseToDomainMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExerciseToDomainMapper {
        return ExerciseToDomainMapper()
    }
}
