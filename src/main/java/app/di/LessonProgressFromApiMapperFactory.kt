/*
 * A Koin definition that builds a LessonProgressFromApiMapper on top of the
 * ExerciseProgressFromApiMapper taken from the scope, so that mapper must also be registered in
 * Koin.
 */
package app.di

import learn.english.lango.data.network.mapper.ExerciseProgressFromApiMapper
import learn.english.lango.data.network.mapper.LessonProgressFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LessonProgressFromApiMapperFactory : Function2<Scope, ParametersHolder, LessonProgressFromApiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LessonProgressFromApiMapper {
        return LessonProgressFromApiMapper(
            exerciseProgressFromApiMapper = p1.get(),
        )
    }
}
