/*
 * Koin definition that builds an UpdateUserPropertiesWorker positionally: first the Koin Android
 * context, then the first caller-supplied parameter, then one dependency resolved from the scope.
 * The caller must pass that parameter when requesting it.
 */
package app.di

import learn.english.lango.workers.UpdateUserPropertiesWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateUserPropertiesWorkerFactory : (Scope, ParametersHolder) -> UpdateUserPropertiesWorker {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateUserPropertiesWorker {
        return UpdateUserPropertiesWorker(
            scope.androidContext(),
            params.component1(),
            scope.get()
        )
    }
}
