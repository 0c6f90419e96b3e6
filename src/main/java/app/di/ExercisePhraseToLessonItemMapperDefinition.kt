/*
 * Koin definition that constructs an ExercisePhraseToLessonItemMapper with no dependencies;
 * neither the scope nor the parameters are read, and each invoke call builds a new instance.
 */
package app.di

import courses.summary.mapper.ExercisePhraseToLessonItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExercisePhraseToLessonItemMapperDefinition :
        Function2<Scope, ParametersHolder, ExercisePhraseToLessonItemMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExercisePhraseToLessonItemMapper =
            ExercisePhraseToLessonItemMapper()
}
