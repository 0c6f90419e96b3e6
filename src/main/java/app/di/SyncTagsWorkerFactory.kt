/*
 * A Koin definition for SyncTagsWorker that combines WorkerParameters supplied by the caller with
 * the Android context and a syncTags dependency taken from the scope.
 */
package app.di

import androidx.work.WorkerParameters
import learn.english.lango.workers.SyncTagsWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncTagsWorkerFactory : Function2<Scope, ParametersHolder, SyncTagsWorker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SyncTagsWorker {
        // WorkerParameters is read as the first injected parameter, so the code that resolves the
        // worker must pass it, for example through parametersOf(workerParameters).
        val workerParameters = p2.component1<WorkerParameters>()
        return SyncTagsWorker(
            appContext = p1.androidContext(),
            workerParams = workerParameters,
            syncTags = p1.get(),
        )
    }
}
