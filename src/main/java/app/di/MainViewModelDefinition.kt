package app.di

import app.domain.interactors.PrefsFirstValueProvider
import app.domain.interactors.UserContentFlowProvider
import app.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import base.core.ads.AdManager

/**
 * AdManager is resolved alongside the preference and content providers; all three must be defined
 * or creation throws.
 */
object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MainViewModel = MainViewModel(
            p1.get<PrefsFirstValueProvider>(),
            p1.get<UserContentFlowProvider>(),
            p1.get<AdManager>())
}
