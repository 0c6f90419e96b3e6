package app.di

import app.domain.params.LessonScreenParams
import app.analytics.AnalyticsManager

/**
 * The analytics key's current value and the session id are read once, when these params are built.
 */
val AuthRepositoryFactory:  (q0.c.c.m.a, q0.c.c.j.a) -> LessonScreenParams = { scope, _ ->
    val analyticsManager = scope.get<AnalyticsManager>()
    LessonScreenParams(
        scope.get(), scope.get(),  analyticsManager.analyticsKey.value, analyticsManager.sessionId()
    )
}
