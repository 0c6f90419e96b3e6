/*
 * Exposes system language changes as a consumable LiveData and refreshes ads whenever a user is
 * emitted. Both subscriptions start in init and run in the view model's scope.
 */
package app.main

import app.domain.interactors.PrefsFirstValueProvider
import app.domain.interactors.UserContentFlowProvider
import base.core.ads.AdManager
import base.utils.ConsumableLiveData
import app.ui.fragment.BaseViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.domain.model.SystemLanguage

class MainViewModel(
  getSystemLanguageUpdates: PrefsFirstValueProvider,
  getUpdatableUser: UserContentFlowProvider,
  adManager: AdManager,
) : BaseViewModel() {

  val systemLanguageLiveData = ConsumableLiveData<SystemLanguage>()

  init {
    // The provider skips the first distinct value, so only later language changes reach the
    // LiveData.
    systemLanguageLiveData subscribeTo getSystemLanguageUpdates()

    // Null emissions are dropped, so ads are refreshed only for an emitted user.
    getUpdatableUser()
      .filterNotNull()
      .onEach { adManager.refresh() }
      .launchIn(scope)
  }
}
