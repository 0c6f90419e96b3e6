/*
 * Converts a domain WordItem into its stored vocabulary word row, storing the learning status by
 * its status code.
 */
package app.data.mapper

import app.mapper.Mapper
import app.vocabulary.entity.VocabularyWordEntity
import learn.english.lango.domain.model.vocabulary.WordItem

class WordItemToEntityMapper : Mapper<WordItem, VocabularyWordEntity> {

    override suspend fun map(item: WordItem) = VocabularyWordEntity(
        wordId = item.id,
        vocabularyWordStatus = item.vocabularyStatus.status,
        box = item.box,
        mistakes = item.mistakes,
        createdAt = item.createdAt,
        updatedAt = item.updatedAt,
        lastLearnDate = item.lastLearnDate,
        isSynced = false
    )
}
