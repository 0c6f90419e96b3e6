/*
 * Picks the domain mapper by the record's runtime subtype. Word records go to WordItemMapper and
 * phrase records to PhraseItemMapper; any other VocabularyItemRecord throws
 * IllegalArgumentException.
 */
package mapper

import app.data.vocab.sync.model.VocabularyItemRecord
import app.data.vocab.sync.model.VocabularyPhraseItem
import app.data.vocab.sync.model.VocabularyWordItem
import app.mapper.Mapper
import learn.english.lango.domain.model.vocabulary.VocabularyItem

class VocabularyItemFromApiMapper(
    private val wordMapper: WordItemMapper,
    private val phraseMapper: PhraseItemMapper
): Mapper<VocabularyItemRecord, VocabularyItem> {

    override suspend fun map(input: VocabularyItemRecord): VocabularyItem {
        // It calls the non-suspending toWordItem and toPhraseItem directly rather than their map
        // overrides.
        return when (input) {
            is VocabularyWordItem -> wordMapper.toWordItem(input)
            is VocabularyPhraseItem -> phraseMapper.toPhraseItem(input)
            else -> throw IllegalArgumentException("Unsupported api model")
        }
    }
}
