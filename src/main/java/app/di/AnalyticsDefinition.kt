/*
 * Koin definition lambda that constructs a LessonSectionToEntityMapper, which takes no
 * dependencies from the scope.
 */
package app.di

import app.data.mapper.LessonSectionToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AnalyticsDefinition: Scope.(ParametersHolder) -> LessonSectionToEntityMapper = {
    LessonSectionToEntityMapper()
}
