package app.di

import learn.english.lango.data.network.mapper.ScreensFromApiMapper

/**
 * This mapper takes no constructor arguments, so neither scope nor parameters are used.
 */
val ChartDataSourceFactory: (q0.c.c.m.a, q0.c.c.j.a) -> ScreensFromApiMapper = { _, _ ->
    ScreensFromApiMapper()
}
