package app.di

import app.settings.legal.SettingsLegalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SettingsLegalViewModel; each of its nine dependencies is resolved by type from the scope.
 */
internal object SettingsLegalViewModelDefinition : (Scope, ParametersHolder) -> SettingsLegalViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsLegalViewModel =
        SettingsLegalViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get()
        )
}
