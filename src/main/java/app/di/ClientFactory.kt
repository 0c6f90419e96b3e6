/*
 * Builds a fresh PhraseItemMapper on every call, using neither scope nor parameters.
 */
package app.di

import mapper.PhraseItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ClientFactory: (Scope, ParametersHolder) -> PhraseItemMapper = { _, _ -> PhraseItemMapper() }
