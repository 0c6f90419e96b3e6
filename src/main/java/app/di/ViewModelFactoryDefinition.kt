/*
 * Koin definition function that builds an AppearanceSettingsViewModel by resolving its two
 * dependencies from the given scope and passing them to the constructor in that order.
 */
package app.di

import app.domain.interactors.AppearanceModeFlowProvider
import app.domain.interactors.UserInteractor2
import app.settings.appearance.AppearanceSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactoryDefinition : Function2<Scope, ParametersHolder, AppearanceSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppearanceSettingsViewModel {
        // Both lookups pass no qualifier and no parameters, so each gets the scope's unqualified
        // definition of that type, and Koin throws if none is registered.
        val applicationProvider = scope.get<AppearanceModeFlowProvider>(AppearanceModeFlowProvider::class, null, null)
        val switchInteractor = scope.get<UserInteractor2>(UserInteractor2::class, null, null)
        return AppearanceSettingsViewModel(applicationProvider, switchInteractor)
    }
}
