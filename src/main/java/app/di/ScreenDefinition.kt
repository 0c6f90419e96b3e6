package app.di

import app.notifications.PushNotificationsManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScreenDefinition :
    Function2<Scope, ParametersHolder, PushNotificationsManager> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PushNotificationsManager {
        // Uses the Android context given at Koin startup; androidContext throws if none was
        // provided, just as a missing get dependency does.
        return PushNotificationsManager(
            context = scope.androidContext(),
            prefs = scope.get(),
            user = scope.get(),
            reminderManager = scope.get(),
            curatorManager = scope.get(),
            marketingNotificator = scope.get(),
            analytics = scope.get()
        )
    }
}
