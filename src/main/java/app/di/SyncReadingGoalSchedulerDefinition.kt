package app.di

import app.domain.interactors.SyncReadingGoalScheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only the analytics dependency comes from the scope; definition parameters are never read.
 */
internal object SyncReadingGoalSchedulerDefinition :
    Function2<Scope, DefinitionParameters, SyncReadingGoalScheduler> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SyncReadingGoalScheduler {
        return SyncReadingGoalScheduler(
            analytics = scope.get()
        )
    }
}
