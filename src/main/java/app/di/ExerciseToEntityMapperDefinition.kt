/*
 * Koin definition returning a new ExerciseToEntityMapper on each call; it reads nothing from the
 * scope or parameters.
 */
package app.di

import app.data.mapper.ExerciseToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExerciseToEntityMapperDefinition : Function2<Scope, ParametersHolder, ExerciseToEntityMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExerciseToEntityMapper = ExerciseToEntityMapper()
}
