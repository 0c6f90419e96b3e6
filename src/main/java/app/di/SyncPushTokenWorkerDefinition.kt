/*
 * Koin definition building a SyncPushTokenWorker from the Android context, the injected
 * WorkerParameters and one get() dependency.
 */
package app.di

import androidx.work.WorkerParameters
import learn.english.lango.workers.SyncPushTokenWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers must pass WorkerParameters as the first injection parameter.
 */
internal val SyncPushTokenWorkerDefinition: Scope.(ParametersHolder) -> SyncPushTokenWorker = { (workerParameters: WorkerParameters) ->
    SyncPushTokenWorker(
        androidContext(),
        workerParameters,
        get(),
    )
}
