package app.domain.interactors

import app.data.repository.VocabularyRepository
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.domain.model.vocabulary.VocabularyItem

class VocabularyRepositoryHolder2(val vocabularyRepository: VocabularyRepository) {

    /** The words for a training of the given type, at most [TrainingParams.count] of them. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(params: TrainingParams): List<VocabularyItem> =
        VocabularyItemsForTrainingContinuation(this, params).invokeSuspend() as List<VocabularyItem>

    /**
     * count is unchecked here; zero or negative values pass through.
     */
    class TrainingParams(val trainingType: TrainingType, val count: Int)
}
