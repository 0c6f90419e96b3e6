package app.di

import app.data.mapper.CourseWithDataFromEntityMapper

/**
 * Three scope lookups fill the constructor, each resolved by its parameter's type.
 */
val CompositeDataSourceFactory: (q0.c.c.m.a, q0.c.c.j.a) -> CourseWithDataFromEntityMapper =
    { scope, _ ->
        CourseWithDataFromEntityMapper(scope.get(), scope.get(), scope.get())
    }
