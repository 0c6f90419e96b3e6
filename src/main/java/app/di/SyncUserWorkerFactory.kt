/*
 * A Koin definition for SyncUserWorker that combines WorkerParameters supplied by the caller with
 * the Android context and a syncUser dependency taken from the scope.
 */
package app.di

import androidx.work.WorkerParameters
import learn.english.lango.workers.SyncUserWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncUserWorkerFactory : Function2<Scope, ParametersHolder, SyncUserWorker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SyncUserWorker {
        // WorkerParameters must be the first value passed at resolution; if it is missing or has
        // another type, component1 throws before the worker is built.
        val workerParameters = p2.component1<WorkerParameters>()
        return SyncUserWorker(
            appContext = p1.androidContext(),
            workerParams = workerParameters,
            syncUser = p1.get(),
        )
    }
}
