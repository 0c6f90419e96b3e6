/*
 * A Koin definition that creates a new VocabularyFlowProvider from a vocabulary repository and a
 * device repository. Both are resolved with types taken from the VocabularyFlowProvider
 * constructor.
 */
package app.di

import app.data.repository.CurrentDateRepository
import app.data.repository.VocabularyRepository
import app.domain.interactors.VocabularyFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VocabularyFlowProviderFactory : Function2<Scope, ParametersHolder, VocabularyFlowProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VocabularyFlowProvider {
        return VocabularyFlowProvider(
            vocabularyRepository = p1.get(),
            deviceRepository = p1.get(),
        )
    }
}
