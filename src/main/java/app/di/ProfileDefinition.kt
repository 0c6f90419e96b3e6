/*
 * Koin definition that builds a WordsTrainingCompletedInteractor, passing one positional argument
 * whose type scope.get() infers from the constructor's first parameter; definition parameters are
 * ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.VocabularyRepository
import app.domain.interactors.WordsTrainingCompletedInteractor

object ProfileDefinition : (Scope, ParametersHolder) -> WordsTrainingCompletedInteractor {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): WordsTrainingCompletedInteractor {
        return WordsTrainingCompletedInteractor(
            scope.get()
        )
    }
}
