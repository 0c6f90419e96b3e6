/*
 * Builds SyncExercisesProgressWorker for Koin from the Android context, a syncExercisesProgress
 * dependency resolved from the scope, and worker parameters the caller supplies.
 */
package app.di

import learn.english.lango.workers.SyncExercisesProgressWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncExercisesProgressWorkerFactory : (Scope, ParametersHolder) -> SyncExercisesProgressWorker {
    /**
     * The worker parameters are taken from the first Koin parameter, so the caller must pass them
     * first.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SyncExercisesProgressWorker(
        appContext = scope.androidContext(),
        workerParameters = parametersHolder.component1(),
        syncExercisesProgress = scope.get()
    )
}
