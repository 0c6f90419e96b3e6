/*
 * A Koin definition that produces a new ExercisePreviewFromApiMapper with no constructor
 * arguments; the scope and parameter holder passed in go unused.
 */
package app.di

import app.data.network.mapper.courses.ExercisePreviewFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExercisePreviewFromApiMapperFactory : Function2<Scope, ParametersHolder, ExercisePreviewFromApiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExercisePreviewFromApiMapper {
        return ExercisePreviewFromApiMapper()
    }
}
