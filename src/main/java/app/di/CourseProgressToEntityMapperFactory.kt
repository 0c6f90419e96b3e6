/*
 * Gives Koin a newly built CourseProgressToEntityMapper; the lambda uses neither its scope nor its
 * parameters.
 */
package app.di

import app.data.mapper.CourseProgressToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CourseProgressToEntityMapperFactory: Scope.(ParametersHolder) -> CourseProgressToEntityMapper = { CourseProgressToEntityMapper() }
