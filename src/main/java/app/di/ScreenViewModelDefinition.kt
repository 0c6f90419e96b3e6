/*
 * Builds the language aspect view model from a selection data mapper, the analytics manager and
 * the getLanguageAspectsInteractor dependency, all taken from Koin.
 */
package app.di

import app.onboarding.languageaspect.LanguageAspectViewModel
import org.koin.core.definition.Definition

internal val ScreenViewModelDefinition: Definition<LanguageAspectViewModel> = {

  LanguageAspectViewModel(
      selectionDataMapper = get(),
      analyticsManager = get(),
      getLanguageAspectsInteractor = get()
  )
}
