/*
 * Builds ScheduleNotificationsInteractor from the Android context given to Koin, so Koin must have
 * been started with an Android context or resolution throws.
 */
package app.di

import app.domain.interactors.ScheduleNotificationsInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LessonUseCaseFactory : (Scope, ParametersHolder) -> ScheduleNotificationsInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ScheduleNotificationsInteractor =
        ScheduleNotificationsInteractor(appContext = scope.androidContext())
}
