package app.di

import app.data.mapper.VocabularyPhraseFromEntityMapper

/**
 * Returns a new VocabularyPhraseFromEntityMapper per call from one scope dependency.
 */
val WrapperDataSourceFactory: (q0.c.c.m.a, q0.c.c.j.a) -> VocabularyPhraseFromEntityMapper = { scope, _ ->
    VocabularyPhraseFromEntityMapper(scope.get())
}
