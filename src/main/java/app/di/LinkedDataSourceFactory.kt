package app.di

import app.data.mapper.LessonWithDataFromEntityMapper

/**
 * Two constructor arguments are resolved from the scope by their parameter types.
 */
val LinkedDataSourceFactory: (q0.c.c.m.a, q0.c.c.j.a) -> LessonWithDataFromEntityMapper =
    { scope, _ ->
        LessonWithDataFromEntityMapper(scope.get(), scope.get())
    }
