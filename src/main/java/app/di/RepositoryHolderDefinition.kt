package app.di

import app.data.repository.VocabularyRepository
import app.domain.interactors.RepositoryHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps the VocabularyRepository singleton, also used by WordsOfTheDayInteractor.
 */
object RepositoryHolderDefinition : Function2<Scope, DefinitionParameters, RepositoryHolder> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RepositoryHolder = RepositoryHolder(
            p1.get<VocabularyRepository>())
}
