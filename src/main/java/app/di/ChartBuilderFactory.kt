package app.di

import learn.english.lango.data.network.mapper.LessonFromApiMapper

/**
 * LessonFromApiMapper takes no constructor arguments, so scope and parameters are both ignored.
 */
val ChartBuilderFactory: (q0.c.c.m.a, q0.c.c.j.a) -> LessonFromApiMapper = { _, _ ->
    LessonFromApiMapper()
}
