package mapper

import app.data.vocab.sync.model.VocabularyItemSyncApiModel
import app.mapper.Mapper
import learn.english.lango.domain.model.vocabulary.VocabularyItem

class VocabularyItemToApiMapper : Mapper<VocabularyItem, VocabularyItemSyncApiModel> {

    /**
     * Enums are sent as their codes (vocabularyStatus.status, type.id), and the domain createdAt
     * is sent under the dateAdded field.
     */
    override suspend fun map(input: VocabularyItem): VocabularyItemSyncApiModel {
        return VocabularyItemSyncApiModel(
            itemId = input.id,
            status = input.vocabularyStatus.status,
            boxNum = input.box,
            mistakes = input.mistakes,
            timeLastLearned = input.lastLearnDate,
            rank = input.rank,
            dateForRevision = input.dateForRevision,
            dateAdded = input.createdAt,
            type = input.type.id
        )
    }
}
