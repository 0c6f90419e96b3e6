package app.di

import app.data.repository.VocabularyRepository
import app.domain.interactors.SyncVocabularyInteractor

object TrainingDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> SyncVocabularyInteractor {
    override fun invoke(
        scope: q0.c.c.m.a,
        definitionParameters: q0.c.c.j.a
    ): SyncVocabularyInteractor {
        // Uses the same VocabularyRepository key as the WordsTrainingCompletedInteractor
        // definition in ProfileDefinition.
        return SyncVocabularyInteractor(vocabularyRepository = scope.a(VocabularyRepository::class, null, null) as VocabularyRepository)
    }
}
