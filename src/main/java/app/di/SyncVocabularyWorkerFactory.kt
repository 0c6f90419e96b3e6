/*
 * Koin definition that creates a SyncVocabularyWorker positionally from the Koin Android context,
 * the first caller-supplied parameter and one dependency resolved from the scope; the caller must
 * provide that parameter.
 */
package app.di

import learn.english.lango.workers.SyncVocabularyWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncVocabularyWorkerFactory : (Scope, ParametersHolder) -> SyncVocabularyWorker {
    override fun invoke(scope: Scope, params: ParametersHolder): SyncVocabularyWorker {
        return SyncVocabularyWorker(
            scope.androidContext(),
            params.component1(),
            scope.get()
        )
    }
}
