/*
 * Koin factory lambda that builds a SyncWordsOfTheDayInteractor around the scope's user
 * repository.
 */
package app.di

import app.domain.interactors.SyncWordsOfTheDayInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UserPropertiesFactory: (Scope, ParametersHolder) -> SyncWordsOfTheDayInteractor = { scope, _ ->
    SyncWordsOfTheDayInteractor(userRepository = scope.get())
}
