/*
 * Builds the onboarding duration view model from a selection data mapper, the analytics manager
 * and a getItems dependency, all resolved from Koin.
 */
package app.di

import app.onboarding.duration.DurationViewModel
import org.koin.core.definition.Definition

internal val SubscriptionViewModelDefinition: Definition<DurationViewModel> = {
  DurationViewModel(
      selectionDataMapper = get(),
      analyticsManager = get(),
      getItems = get()
  )
}
