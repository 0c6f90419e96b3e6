/*
 * Builds a LessonWithDataFromEntityMapper from two dependencies, each resolved from the Koin scope
 * by its constructor parameter type.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.LessonWithDataFromEntityMapper

val LinkedDataSourceFactory: (Scope, ParametersHolder) -> LessonWithDataFromEntityMapper =
    { scope, _ ->
        LessonWithDataFromEntityMapper(scope.get(), scope.get())
    }
