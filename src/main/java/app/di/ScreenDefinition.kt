/*
 * Builds the push notifications manager: callers receive the PushNotificationsManager interface
 * while the instance is a PushNotificationsManagerImpl wired with the application context and six
 * scope-resolved dependencies.
 */
package app.di

import app.notifications.PushNotificationsManagerImpl
import app.push.notifications.PushNotificationsManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScreenDefinition :
    Function2<Scope, ParametersHolder, PushNotificationsManager> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PushNotificationsManager {
        // Each dependency is resolved eagerly here; any missing definition stops the manager from
        // being built.
        return PushNotificationsManagerImpl(
            appContext = scope.androidContext(),
            getSystemNotificationsData = scope.get(),
            isEnoughWordsForTrainingInteractor = scope.get(),
            isLessonDayInteractor = scope.get(),
            getLastUserSession = scope.get(),
            getUser = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
