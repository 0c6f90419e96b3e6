/*
 * A Koin definition that wires a GetContentInteractor to the ContentRepository found in the
 * calling scope; resolution fails if no ContentRepository is registered there.
 */
package app.di

import app.data.repository.ContentRepository
import app.domain.interactors.GetContentInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetContentInteractorFactory : Function2<Scope, ParametersHolder, GetContentInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetContentInteractor {
        return GetContentInteractor(
            contentRepository = p1.get<ContentRepository>(),
        )
    }
}
