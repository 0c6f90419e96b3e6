/*
 * Returns a new PhraseFromEntityMapper on each call, with no scope lookups and no use of
 * parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.PhraseFromEntityMapper

val LocalDataSourceFactory: (Scope, ParametersHolder) -> PhraseFromEntityMapper = { _, _ ->
    PhraseFromEntityMapper()
}
