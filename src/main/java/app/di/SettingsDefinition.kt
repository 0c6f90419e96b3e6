/*
 * Koin definition lambda that constructs a WordOfTheDayToEntityMapper with no dependencies from
 * the scope.
 */
package app.di

import app.data.mapper.WordOfTheDayToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SettingsDefinition: Scope.(ParametersHolder) -> WordOfTheDayToEntityMapper = {
    WordOfTheDayToEntityMapper()
}
