package learn.english.lango.data.network.datasource

import app.data.vocab.sync.model.VocabularyItemSyncApiModel
import app.domain.model.LearningStatus
import learn.english.lango.domain.model.vocabulary.VocabularyItemType
import q0.f.a.e

/**
 * Usable as a two-argument function, since invoke delegates to createLearningItem.
 */
class LearningItemFactory(private val date: e) : Function2<Int, VocabularyItemType, VocabularyItemSyncApiModel> {
    /**
     * Every item starts as LEARNING with one rep, no lapses, and review due at the constructor
     * date.
     */
    fun createLearningItem(
        vocabId: Int, vocabType : VocabularyItemType
    ) = VocabularyItemSyncApiModel(
        id = vocabId,
        status = LearningStatus.LEARNING.status,
        reps = 1,
        lapses = 0,
        learnedAt = null,
        learnStartAt = null,
        complexity = null,
        nextReviewDate = date,
        vocabType.id
    )

    override
    fun invoke(
            vocabId: Int, vocabType: VocabularyItemType
    ) : VocabularyItemSyncApiModel = createLearningItem(vocabId, vocabType)
}
