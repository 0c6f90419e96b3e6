/*
 * Gives Koin a new ChapterFromEntityMapper on each invocation; it needs no dependencies.
 */
package app.di

import app.data.mapper.ChapterFromEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ChapterFromEntityMapperFactory: Scope.(ParametersHolder) -> ChapterFromEntityMapper = { ChapterFromEntityMapper() }
