package app.di

import app.data.repository.ContentRepository
import app.domain.interactors.ContentInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs a ContentRepository definition in the scope, otherwise resolution throws.
 */
object ContentInteractorDefinition : Function2<Scope, DefinitionParameters, ContentInteractor> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ContentInteractor = ContentInteractor(p1.get<ContentRepository>())
}
