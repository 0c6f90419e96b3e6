/*
 * Builds a LibraryViewModel for Koin from the library interactor, the bookmark toggle interactor
 * and the analytics manager, each resolved from the current scope in constructor order.
 */
package app.di

import app.analytics.AnalyticsManager
import app.domain.interactors.LibraryInteractor
import app.domain.interactors.ToggleBookmarkForContentInteractor
import app.library.viewmodel.LibraryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LibraryViewModelFactory: Scope.(ParametersHolder) -> LibraryViewModel = { LibraryViewModel(get<LibraryInteractor>(), get<ToggleBookmarkForContentInteractor>(), get<AnalyticsManager>()) }
