/*
 * Converts a domain PhraseItem into its stored vocabulary phrase row, storing the learning status
 * by its status code.
 */
package app.data.mapper

import app.mapper.Mapper
import app.vocabulary.entity.VocabularyPhraseEntity
import learn.english.lango.domain.model.vocabulary.PhraseItem

class PhraseItemToEntityMapper : Mapper<PhraseItem, VocabularyPhraseEntity> {

    override suspend fun map(item: PhraseItem) = VocabularyPhraseEntity(
        phraseId = item.id,
        vocabularyStatus = item.vocabularyStatus.status,
        box = item.box,
        mistakes = item.mistakes,
        createdAt = item.createdAt,
        updatedAt = item.updatedAt,
        lastLearnDate = item.lastLearnDate,
        isSynced = false
    )
}
