/*
 * Creates the localized data deletion interactor with content and user repositories resolved from
 * Koin.
 */
package app.di

import app.domain.interactors.DeleteLocalizedDataInteractor
import org.koin.core.definition.Definition

internal val UserRepositoryDefinition2: Definition<DeleteLocalizedDataInteractor> = {

  DeleteLocalizedDataInteractor(
      contentRepository = get(),
      userRepository = get()
  )
}
