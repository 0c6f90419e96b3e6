package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import androidx.work.WorkManager

import app.domain.interactors.SyncWordsInvoker

object LevelDefinition : (Scope, ParametersHolder) -> SyncWordsInvoker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncWordsInvoker {
        // The preferenceStore argument is the object returned for the WorkManager key.
        return SyncWordsInvoker(
            workManager = scope.get()
        )
    }
}
