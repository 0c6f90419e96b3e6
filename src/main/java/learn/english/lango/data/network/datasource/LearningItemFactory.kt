/*
 * Builds sync models for vocabulary items being added, stamping each with the date given at
 * construction. It implements Function2, so an instance can be passed wherever an (Int,
 * VocabularyItemType) to model function is expected.
 */
package learn.english.lango.data.network.datasource

import app.data.vocab.sync.model.VocabularyItemSyncApiModel
import app.domain.model.LearningStatus
import learn.english.lango.domain.model.vocabulary.VocabularyItemType
import org.threeten.bp.LocalDateTime

/**
 * One instance reuses the same date for every item, so items built in one batch share dateAdded.
 */
class LearningItemFactory(private val date: LocalDateTime) : Function2<Int, VocabularyItemType, VocabularyItemSyncApiModel> {
    /**
     * Every item starts as LEARNING in the first box, with no mistakes, added at the constructor
     * date.
     */
    fun createLearningItem(
        vocabId: Int, vocabType : VocabularyItemType
    ) = VocabularyItemSyncApiModel(
        itemId = vocabId,
        status = LearningStatus.LEARNING.status,
        boxNum = 1,
        mistakes = 0,
        timeLastLearned = null,
        rank = null,
        dateForRevision = null,
        dateAdded = date,
        type = vocabType.id
    )

    /**
     * Calling factory(id, type) gives exactly what createLearningItem(id, type) returns.
     */
    override
    fun invoke(
            vocabId: Int, vocabType: VocabularyItemType
    ) : VocabularyItemSyncApiModel = createLearningItem(vocabId, vocabType)
}
