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
            defaultSelectedLessonId = params.component1(),
            coursesRepositoryHolder = scope.get(),
            mapper = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
