package app.di

import android.content.Context
import android.os.Build
import app.core.ApiEnvironment
import app.data.prefs.UserPreferences
import app.domain.interactors.ObserveUserFlow
import app.domain.interactors.ObserveUserItemsFlow
import app.pulse.control.NpsManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tech.torravel.npscore.models.AppData

/**
 * The NPS / rate-us manager, shared by the home screen, the rate dialogs, settings and logout.
 * It reads the user's session days and user data through the two NPS suppliers, and sends the
 * feedback with the app's identity (the headers the API client sends: version 6, client 1.19.0).
 */
object NpsManagerDefinition : (Scope, ParametersHolder) -> NpsManagerImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NpsManagerImpl {
        val context = scope.get<Context>()
        return NpsManagerImpl(
            appContext = context,
            appData = AppData(
                appId = context.packageName,
                platform = AppData.Platform.Huawei,
                xApiKey = ApiEnvironment.PROD.xApiKey,
                apiVersion = "6",
                appVersion = "1.19.0",
                device = Build.MODEL,
            ),
            getUserSessions = ObserveUserItemsFlowFactory(scope, parametersHolder),
            getUserData = ObserveUserFlow(scope.get()),
            analyticsManager = scope.get(),
            // The feedback client reads this flag as "production": the stored environment decides.
            isPremiumUser = scope.get<UserPreferences>().getEnvironment() == ApiEnvironment.PROD,
        )
    }
}
