/*
 * Gives Koin a new WordFromEntityMapper on each invocation; it needs no dependencies.
 */
package app.di

import app.data.mapper.WordFromEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val WordFromEntityMapperFactory: Scope.(ParametersHolder) -> WordFromEntityMapper = { WordFromEntityMapper() }
