package mapper

import app.data.vocab.sync.model.VocabularyItemSyncApiModel
import app.mapper.Mapper
import learn.english.lango.domain.model.vocabulary.VocabularyItem

class VocabularyItemToApiMapper : Mapper<VocabularyItem, VocabularyItemSyncApiModel> {

    /**
     * Enums are sent as their codes (status.status, type.id), and the domain createdAt is sent
     * under the addedAt field.
     */
    override suspend fun map(input: VocabularyItem): VocabularyItemSyncApiModel {
        return VocabularyItemSyncApiModel(
            vocabId = input.id,
            status = input.status.status,
            box = input.box,
            mistakes = input.mistakes,
            lastLearnDate = input.lastLearnDate,
            rank = input.rank,
            dateForRevision = input.dateForRevision,
            addedAt = input.createdAt,
            vocabType = input.type.id
        )
    }
}
