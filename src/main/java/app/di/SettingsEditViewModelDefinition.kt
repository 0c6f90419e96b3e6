/*
 * A Koin definition whose invoke builds SettingsEditViewModel. The edited field comes from the
 * call's parameters, and every other dependency is looked up by type in the scope.
 */
package app.di

import app.settings.edit.SettingsEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SettingsEditViewModel for the field handed in by the edit screen (parametersOf(userField)).
 */
internal object SettingsEditViewModelDefinition : (Scope, ParametersHolder) -> SettingsEditViewModel {
    /**
     * parameters.get() picks the parameter by the field's type, so resolving without passing one
     * fails. Each scope.get() fails in the same way when its type has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsEditViewModel =
        SettingsEditViewModel(
            field = parameters.get(),
            getUser = scope.get(),
            saveUser = scope.get(),
            setCurrentSystemLanguage = scope.get(),
            scheduleRemoteUserUpdate = scope.get(),
            deleteLocalizedDataInteractor = scope.get(),
            syncVocabulary = scope.get(),
            syncWordsOfTheDay = scope.get(),
            clearVocabLastSyncDate = scope.get(),
            getRecommendedBookByLevel = scope.get(),
            analyticsManager = scope.get(),
        )
}
