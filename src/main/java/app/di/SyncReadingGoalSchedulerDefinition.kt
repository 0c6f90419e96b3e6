/*
 * Creates a SyncReadingGoalScheduler for Koin, giving it a workManager resolved from the scope;
 * parameters passed at lookup are ignored.
 */
package app.di

import app.domain.interactors.SyncReadingGoalScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncReadingGoalSchedulerDefinition :
    Function2<Scope, ParametersHolder, SyncReadingGoalScheduler> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SyncReadingGoalScheduler {
        return SyncReadingGoalScheduler(
            workManager = scope.get()
        )
    }
}
