/*
 * A Koin definition that creates a GetTagsByTypeInteractor around the scope's ContentRepository,
 * the same dependency that GetContentInteractorFactory resolves for its own interactor.
 */
package app.di

import app.data.repository.ContentRepository
import app.domain.interactors.GetTagsByTypeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetTagsByTypeInteractorFactory : Function2<Scope, ParametersHolder, GetTagsByTypeInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetTagsByTypeInteractor {
        return GetTagsByTypeInteractor(
            contentRepository = p1.get<ContentRepository>(),
        )
    }
}
