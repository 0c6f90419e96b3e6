/*
 * Gives Koin a newly built LessonProgressToEntityMapper; the lambda uses neither its scope nor its
 * parameters.
 */
package app.di

import app.data.mapper.LessonProgressToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LessonProgressToEntityMapperFactory: Scope.(ParametersHolder) -> LessonProgressToEntityMapper = { LessonProgressToEntityMapper() }
