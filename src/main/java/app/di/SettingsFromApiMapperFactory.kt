/*
 * Gives Koin a newly built SettingsFromApiMapper; the lambda uses neither its scope nor its
 * parameters.
 */
package app.di

import learn.english.lango.data.network.mapper.SettingsFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SettingsFromApiMapperFactory: Scope.(ParametersHolder) -> SettingsFromApiMapper = { SettingsFromApiMapper() }
