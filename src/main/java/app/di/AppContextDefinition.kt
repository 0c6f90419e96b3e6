/*
 * Koin definition that returns the WorkManager instance for the Android context registered with
 * Koin, and fails if no Android context was registered.
 */
package app.di

import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppContextDefinition : (Scope, ParametersHolder) -> WorkManager {
    override fun invoke(scope: Scope, params: ParametersHolder): WorkManager {
        return WorkManager.getInstance(scope.androidContext())
    }
}
