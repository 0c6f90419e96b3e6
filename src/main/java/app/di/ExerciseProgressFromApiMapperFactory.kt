/*
 * A Koin definition that returns a new ExerciseProgressFromApiMapper, which takes no dependencies.
 * LessonProgressFromApiMapperFactory resolves this mapper from the scope as its only input.
 */
package app.di

import learn.english.lango.data.network.mapper.ExerciseProgressFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExerciseProgressFromApiMapperFactory : Function2<Scope, ParametersHolder, ExerciseProgressFromApiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExerciseProgressFromApiMapper {
        return ExerciseProgressFromApiMapper()
    }
}
