/*
 * Koin definition creating a ContentInteractor around the ContentRepository singleton registered
 * by AppModuleDefinitions; creation throws if that repository cannot be resolved.
 */
package app.di

import app.data.repository.ContentRepository
import app.domain.interactors.ContentInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentInteractorDefinition : Function2<Scope, ParametersHolder, ContentInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ContentInteractor = ContentInteractor(p1.get<ContentRepository>())
}
