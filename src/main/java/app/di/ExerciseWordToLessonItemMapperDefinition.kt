package app.di

import courses.summary.mapper.ExerciseWordToLessonItemMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so resolving it never fails on a missing definition.
 */
object ExerciseWordToLessonItemMapperDefinition : Function2<Scope, DefinitionParameters, ExerciseWordToLessonItemMapper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ExerciseWordToLessonItemMapper =
            ExerciseWordToLessonItemMapper()
}
