/*
 * Koin definition that builds a GetContentByIdInteractor, fetching its contentRepository from the
 * given scope by the constructor parameter's type; the definition parameters are not read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.ContentRepository
import app.domain.interactors.GetContentByIdInteractor

object LessonDefinition : (Scope, ParametersHolder) -> GetContentByIdInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetContentByIdInteractor {
        return GetContentByIdInteractor(
            contentRepository = scope.get()
        )
    }
}
