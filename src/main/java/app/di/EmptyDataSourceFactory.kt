package app.di

import app.data.mapper.TranslationParagraphToEntityMapper

/**
 * Builds a mapper with no constructor arguments; scope and call parameters are both ignored.
 */
val EmptyDataSourceFactory: (q0.c.c.m.a, q0.c.c.j.a) -> TranslationParagraphToEntityMapper =
    { _, _ ->
        TranslationParagraphToEntityMapper()
    }
