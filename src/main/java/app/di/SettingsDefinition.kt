package app.di

import app.data.mapper.WordOfTheDayToEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This takes no dependencies, and any parameters passed at resolution are ignored.
 */
internal val SettingsDefinition: Scope.(DefinitionParameters) -> WordOfTheDayToEntityMapper = {
    WordOfTheDayToEntityMapper()
}
