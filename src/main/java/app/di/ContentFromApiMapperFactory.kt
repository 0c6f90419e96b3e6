/*
 * Builds a ContentFromApiMapper for Koin from two collaborators resolved from the scope, the
 * SettingsFromApiMapper and the BackgroundColorCycler, and both must be registered there.
 */
package app.di

import app.data.colors.BackgroundColorCycler
import learn.english.lango.data.network.mapper.ContentFromApiMapper
import learn.english.lango.data.network.mapper.SettingsFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ContentFromApiMapperFactory: Scope.(ParametersHolder) -> ContentFromApiMapper = { ContentFromApiMapper(get<SettingsFromApiMapper>(), get<BackgroundColorCycler>()) }
