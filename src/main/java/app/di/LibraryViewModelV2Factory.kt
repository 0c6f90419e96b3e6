/*
 * Builds LibraryViewModelV2 for Koin from the same three scope-resolved dependencies as the
 * LibraryViewModel factory: the library interactor, the bookmark toggle interactor and the
 * analytics manager.
 */
package app.di

import app.analytics.AnalyticsManager
import app.domain.interactors.LibraryInteractor
import app.domain.interactors.ToggleBookmarkForContentInteractor
import app.library.viewmodel.v2.LibraryViewModelV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LibraryViewModelV2Factory: Scope.(ParametersHolder) -> LibraryViewModelV2 = { LibraryViewModelV2(get<LibraryInteractor>(), get<ToggleBookmarkForContentInteractor>(), get<AnalyticsManager>()) }
