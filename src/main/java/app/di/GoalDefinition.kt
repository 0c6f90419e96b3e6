/*
 * Koin definition that builds a GetChapterDetailsInteractor, fetching its contentRepository from
 * the given scope by the constructor parameter's type; definition parameters are ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.ContentRepository
import app.domain.interactors.GetChapterDetailsInteractor

object GoalDefinition : (Scope, ParametersHolder) -> GetChapterDetailsInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetChapterDetailsInteractor {
        return GetChapterDetailsInteractor(
            contentRepository = scope.get()
        )
    }
}
