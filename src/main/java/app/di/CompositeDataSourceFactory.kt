/*
 * Builds a CourseWithDataFromEntityMapper whose three constructor arguments are each resolved from
 * the Koin scope by their parameter types.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.CourseWithDataFromEntityMapper

val CompositeDataSourceFactory: (Scope, ParametersHolder) -> CourseWithDataFromEntityMapper =
    { scope, _ ->
        CourseWithDataFromEntityMapper(scope.get(), scope.get(), scope.get())
    }
