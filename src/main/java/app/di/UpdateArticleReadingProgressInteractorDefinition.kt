/*
 * Koin definition that builds an UpdateArticleReadingProgressInteractor around the content
 * repository resolved from the scope, ignoring any parameters supplied at lookup.
 */
package app.di

import app.domain.interactors.UpdateArticleReadingProgressInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateArticleReadingProgressInteractorDefinition :
    Function2<Scope, ParametersHolder, UpdateArticleReadingProgressInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UpdateArticleReadingProgressInteractor {
        return UpdateArticleReadingProgressInteractor(
            contentRepository = scope.get()
        )
    }
}
