/*
 * Koin definition that returns a new LessonSectionFromApiMapper built with no arguments, so it
 * needs nothing from the scope or from caller parameters.
 */
package app.di

import learn.english.lango.data.network.mapper.LessonSectionFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParserDefinition : (Scope, ParametersHolder) -> LessonSectionFromApiMapper {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LessonSectionFromApiMapper {
        return LessonSectionFromApiMapper()
    }
}
