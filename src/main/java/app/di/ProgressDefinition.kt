/*
 * Koin definition that builds a VocabularyInteractor from a single dependency the scope resolves
 * by its constructor parameter type.
 */
package app.di

import app.domain.interactors.VocabularyInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgressDefinition : (Scope, ParametersHolder) -> VocabularyInteractor {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): VocabularyInteractor {
        return VocabularyInteractor(scope.get())
    }
}
