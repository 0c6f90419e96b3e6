/*
 * Builds a VocabularyPhraseFromEntityMapper and passes it the one dependency that the Koin scope
 * resolves for it.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.VocabularyPhraseFromEntityMapper

val WrapperDataSourceFactory: (Scope, ParametersHolder) -> VocabularyPhraseFromEntityMapper = { scope, _ ->
    VocabularyPhraseFromEntityMapper(scope.get())
}
