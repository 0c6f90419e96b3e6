/*
 * Builds UpdateDailyWordsTrainedByInteractor for Koin, resolving from the scope the exercises
 * repository it updates, each time it is invoked.
 */
package app.di

import app.domain.interactors.UpdateDailyWordsTrainedByInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VocabularyFactory : (Scope, ParametersHolder) -> UpdateDailyWordsTrainedByInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateDailyWordsTrainedByInteractor =
        UpdateDailyWordsTrainedByInteractor(exercisesRepository = scope.get())
}
