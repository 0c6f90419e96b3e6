/*
 * Builds SelectLessonWorker for Koin from the Android context, the worker parameters passed in by
 * the caller, and a selectLesson dependency resolved from the scope.
 */
package app.di

import learn.english.lango.workers.SelectLessonWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectLessonWorkerFactory : (Scope, ParametersHolder) -> SelectLessonWorker {
    /**
     * The worker parameters are read as the first Koin parameter, so whoever creates the worker
     * must pass them when resolving.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SelectLessonWorker(
        appContext = scope.androidContext(),
        workerParams = parametersHolder.component1(),
        selectLesson = scope.get()
    )
}
