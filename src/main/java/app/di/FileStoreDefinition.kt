/*
 * Koin definition that returns a new ExerciseMapper on every call, with no dependencies and no
 * parameters read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.ExerciseMapper

object FileStoreDefinition : (Scope, ParametersHolder) -> ExerciseMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExerciseMapper {
        return ExerciseMapper()
    }
}
