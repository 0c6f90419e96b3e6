package learn.english.lango.data.view

import app.vocabulary.entity.PhraseEntity
import app.vocabulary.entity.VocabularyPhraseEntity

/**
 * Pairs a vocabulary phrase entry with its phrase entity; neither is nullable.
 */
class VocabularyPhraseView(
        val vocabularyPhrase: VocabularyPhraseEntity,
        val phrase: PhraseEntity
)
