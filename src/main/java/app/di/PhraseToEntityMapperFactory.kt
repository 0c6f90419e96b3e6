/*
 * Gives Koin a new PhraseToEntityMapper on each invocation; it needs no dependencies.
 */
package app.di

import app.data.mapper.PhraseToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PhraseToEntityMapperFactory: Scope.(ParametersHolder) -> PhraseToEntityMapper = { PhraseToEntityMapper() }
