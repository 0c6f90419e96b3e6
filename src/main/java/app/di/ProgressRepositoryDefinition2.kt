/*
 * Builds the analytics user properties interactor, handing it the user, content, vocabulary and
 * course repositories plus the analytics manager, all resolved from Koin.
 */
package app.di

import app.domain.interactors.UpdateAnalyticsUserPropertiesInteractor
import org.koin.core.definition.Definition

internal val ProgressRepositoryDefinition2: Definition<UpdateAnalyticsUserPropertiesInteractor> = {

  UpdateAnalyticsUserPropertiesInteractor(
      userRepository = get(),
      contentRepository = get(),
      vocabularyRepository = get(),
      coursesRepository = get(),
      analyticsManager = get()
  )
}
