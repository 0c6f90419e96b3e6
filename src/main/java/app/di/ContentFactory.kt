/*
 * Builds a TagsBooksViewModel; the analytics manager is fetched by explicit type and the tag
 * lookup by the constructor's inferred type.
 */
package app.di

import app.onboarding.tags2.TagsBooksViewModel
import app.analytics.AnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContentFactory: (Scope, ParametersHolder) -> TagsBooksViewModel = { scope, _ ->
    TagsBooksViewModel(
        analyticsManager = scope.get<AnalyticsManager>(),
        getTagsByType = scope.get()
    )
}
