package app.di

import app.data.mapper.LessonSectionToEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This takes no dependencies, and any parameters passed at resolution are ignored.
 */
internal val AnalyticsDefinition: Scope.(DefinitionParameters) -> LessonSectionToEntityMapper = {
    LessonSectionToEntityMapper()
}
