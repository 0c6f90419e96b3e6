/*
 * Creates an ExerciseFromEntityMapper that needs no dependencies; both the scope and the
 * parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.mapper.ExerciseFromEntityMapper
import org.koin.core.scope.Scope

object ExerciseFromEntityMapperFactory : (Scope, ParametersHolder) -> ExerciseFromEntityMapper {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExerciseFromEntityMapper {
		return ExerciseFromEntityMapper(
		)
	}

}
