/*
 * Koin definition that creates an IsPhraseInVocabularyInteractor, looking up its single
 * constructor argument in the scope; the parameters holder goes unused.
 */
package app.di

import app.domain.interactors.IsPhraseInVocabularyInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgressViewModelDefinition : (Scope, ParametersHolder) -> IsPhraseInVocabularyInteractor {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): IsPhraseInVocabularyInteractor {
        return IsPhraseInVocabularyInteractor(scope.get())
    }
}
