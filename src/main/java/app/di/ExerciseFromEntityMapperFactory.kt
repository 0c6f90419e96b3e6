package app.di

import app.data.mapper.ExerciseFromEntityMapper
import org.koin.core.scope.Scope

/**
 * ExerciseFromEntityMapper has no dependencies; definition parameters are ignored.
 */
object ExerciseFromEntityMapperFactory : (Scope, q0.c.c.j.a) -> ExerciseFromEntityMapper {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): ExerciseFromEntityMapper {
		return ExerciseFromEntityMapper(
		)
	}

}
