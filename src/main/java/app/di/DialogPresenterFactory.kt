/*
 * Creates a FeedbackViewModel from its single scope-resolved dependency, and is visible only
 * within this module.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.ratedialog.FeedbackViewModel

internal val DialogPresenterFactory: (Scope, ParametersHolder) -> FeedbackViewModel = { scope, _ ->
    FeedbackViewModel(scope.get())
}
