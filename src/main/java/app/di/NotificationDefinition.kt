/*
 * Koin definition lambda that constructs a PhraseFromApiMapper with no dependencies from the
 * scope.
 */
package app.di

import app.data.network.mapper.courses.PhraseFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NotificationDefinition: Scope.(ParametersHolder) -> PhraseFromApiMapper = {
    PhraseFromApiMapper()
}
