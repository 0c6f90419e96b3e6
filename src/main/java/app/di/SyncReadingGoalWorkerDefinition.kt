/*
 * Koin definition building a SyncReadingGoalWorker from the Android context, the injected
 * WorkerParameters and one get() dependency.
 */
package app.di

import androidx.work.WorkerParameters
import learn.english.lango.workers.SyncReadingGoalWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The destructuring reads the first injection parameter as WorkerParameters, so callers must
 * supply it.
 */
internal val SyncReadingGoalWorkerDefinition: Scope.(ParametersHolder) -> SyncReadingGoalWorker = { (workerParameters: WorkerParameters) ->
    SyncReadingGoalWorker(
        androidContext(),
        workerParameters,
        get(),
    )
}
