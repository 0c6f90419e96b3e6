package app.di

import app.data.mapper.PhraseFromEntityMapper

/**
 * PhraseFromEntityMapper takes no constructor arguments; scope and parameters go unused.
 */
val LocalDataSourceFactory: (q0.c.c.m.a, q0.c.c.j.a) -> PhraseFromEntityMapper = { _, _ ->
    PhraseFromEntityMapper()
}
