/*
 * Builds a ContentFromEntityMapper for Koin around a ChapterFromEntityMapper resolved from the
 * scope, the same type ChapterFromEntityMapperFactory builds.
 */
package app.di

import app.data.mapper.ChapterFromEntityMapper
import app.data.mapper.ContentFromEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ContentFromEntityMapperFactory: Scope.(ParametersHolder) -> ContentFromEntityMapper = { ContentFromEntityMapper(get<ChapterFromEntityMapper>()) }
