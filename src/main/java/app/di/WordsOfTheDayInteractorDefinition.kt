/*
 * Koin definition for WordsOfTheDayInteractor, resolving the VocabularyRepository and
 * CurrentDateRepository singletons in constructor order; AppModuleDefinitions supplies
 * CurrentDateRepository through ExerciseRepositoryImplFactory, and p2 is ignored.
 */
package app.di

import app.data.repository.CurrentDateRepository
import app.data.repository.VocabularyRepository
import app.domain.interactors.WordsOfTheDayInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WordsOfTheDayInteractorDefinition : Function2<Scope, ParametersHolder, WordsOfTheDayInteractor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WordsOfTheDayInteractor = WordsOfTheDayInteractor(
            p1.get<VocabularyRepository>(),
            p1.get<CurrentDateRepository>())
}
