/*
 * Gives Koin a new ExerciseProgressToApiMapper on each invocation; it makes no scope lookups and
 * reads no parameters.
 */
package app.di

import learn.english.lango.data.network.mapper.ExerciseProgressToApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ExerciseProgressToApiMapperFactory: Scope.(ParametersHolder) -> ExerciseProgressToApiMapper = { ExerciseProgressToApiMapper() }
