package app.di

import telmevia.TelmeViaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TelmeViaViewModel; the caller's first parameter becomes defaultSelectedLessonId, and
 * the other three arguments come from the scope.
 */
internal object PageViewDefinition : (Scope, ParametersHolder) -> TelmeViaViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TelmeViaViewModel {
        return TelmeViaViewModel(
            lessonId = params.component1(),
            getLessonWithDataUpdatableInteractor = scope.get(),
            lessonToTelmeViaUiMapper = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
