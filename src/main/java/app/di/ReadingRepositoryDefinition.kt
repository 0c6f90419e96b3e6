/*
 * Creates the library rework experiment provider, passing it the user repository resolved through
 * Koin.
 */
package app.di

import app.domain.interactors.LibraryReworkExperimentProvider
import org.koin.core.definition.Definition

internal val ReadingRepositoryDefinition: Definition<LibraryReworkExperimentProvider> = {

  LibraryReworkExperimentProvider(userRepository = get())
}
