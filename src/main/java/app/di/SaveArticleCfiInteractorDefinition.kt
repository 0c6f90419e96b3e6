/*
 * Koin definition building SaveArticleCfiInteractor over the ContentRepository singleton, the same
 * instance ContentInteractorDefinition resolves; parameters passed in p2 are ignored.
 */
package app.di

import app.data.repository.ContentRepository
import app.domain.interactors.SaveArticleCfiInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SaveArticleCfiInteractorDefinition : Function2<Scope, ParametersHolder, SaveArticleCfiInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SaveArticleCfiInteractor = SaveArticleCfiInteractor(
            p1.get<ContentRepository>())
}
