/*
 * Koin definition for ExerciseWordToLessonItemMapper, built with no arguments; scope and
 * parameters go unused, so there is no resolution order to respect.
 */
package app.di

import courses.summary.mapper.ExerciseWordToLessonItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExerciseWordToLessonItemMapperDefinition : Function2<Scope, ParametersHolder, ExerciseWordToLessonItemMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExerciseWordToLessonItemMapper =
            ExerciseWordToLessonItemMapper()
}
