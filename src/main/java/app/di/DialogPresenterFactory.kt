package app.di

import app.ratedialog.FeedbackViewModel

/**
 * Builds a new FeedbackViewModel per call from one scope dependency; call parameters are ignored.
 */
val DialogPresenterFactory: (q0.c.c.m.a, q0.c.c.j.a) -> FeedbackViewModel = { scope, _ ->
    FeedbackViewModel(scope.get())
}
