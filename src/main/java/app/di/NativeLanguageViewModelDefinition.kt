/*
 * Builds the onboarding's native-language view model with all five dependencies taken from the
 * Koin scope.
 */
package app.di

import app.onboarding.nativelanguage.NativeLanguageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The onboarding's native-language screen's view model; it reads and sets the app's language. */
object NativeLanguageViewModelDefinition : (Scope, ParametersHolder) -> NativeLanguageViewModel {

    /**
     * Named arguments tie each get() to its parameter, whose type decides what Koin returns; the
     * passed parameters are never read.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): NativeLanguageViewModel =
        NativeLanguageViewModel(
            getCurrentSystemLanguage = scope.get(),
            setCurrentSystemLanguage = scope.get(),
            selectionDataMapper = scope.get(),
            analyticsManager = scope.get(),
            getItems = scope.get()
        )
}
