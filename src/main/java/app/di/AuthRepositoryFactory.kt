/*
 * Builds LessonScreenParams from two scope lookups plus the analytics key value and session id of
 * the resolved AnalyticsManager.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.params.LessonScreenParams
import app.analytics.AnalyticsManager

/**
 * The key value and session id are read once, when the object is created.
 */
val AuthRepositoryFactory:  (Scope, ParametersHolder) -> LessonScreenParams = { scope, _ ->
    val analyticsManager = scope.get<AnalyticsManager>()
    LessonScreenParams(
        scope.get(), scope.get(),  analyticsManager.analyticsKey.value, analyticsManager.sessionId()
    )
}
