/*
 * Gives Koin a new ContentToEntityMapper on each invocation; its constructor takes no
 * dependencies.
 */
package app.di

import app.data.mapper.ContentToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ContentToEntityMapperFactory: Scope.(ParametersHolder) -> ContentToEntityMapper = { ContentToEntityMapper() }
