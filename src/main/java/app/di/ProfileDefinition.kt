package app.di

import app.data.repository.VocabularyRepository
import app.domain.interactors.WordsTrainingCompletedInteractor

object ProfileDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> WordsTrainingCompletedInteractor {
    override fun invoke(scope: q0.c.c.m.a, definitionParameters: q0.c.c.j.a): WordsTrainingCompletedInteractor {
        // VocabularyRepository is the only dependency. The cast throws if the returned object has
        // another type.
        return WordsTrainingCompletedInteractor(
            scope.a(VocabularyRepository::class, null, null) as VocabularyRepository
        )
    }
}
