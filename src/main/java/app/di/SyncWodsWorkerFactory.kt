/*
 * Builds a SyncWodsWorker for WorkManager through Koin.
 */
package app.di

import androidx.work.WorkerParameters
import learn.english.lango.workers.SyncWodsWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * WorkerParameters must be the first Koin parameter, and androidContext() throws unless a context
 * was registered when Koin started.
 */
val SyncWodsWorkerFactory: (Scope, ParametersHolder) -> SyncWodsWorker = { scope, (params: WorkerParameters) ->
    SyncWodsWorker(
        context = scope.androidContext(),
        params = params,
        syncWordsOfTheDayInteractor = scope.get()
    )
}
