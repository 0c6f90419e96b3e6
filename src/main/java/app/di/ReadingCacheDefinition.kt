/*
 * Creates the interactor that stops the user session, backed by a Koin-resolved user repository.
 */
package app.di

import app.domain.interactors.StopUserSessionInteractor
import org.koin.core.definition.Definition

internal val ReadingCacheDefinition: Definition<StopUserSessionInteractor> = {

  StopUserSessionInteractor(userRepository = get())
}
