/*
 * Holds a vocabulary phrase entity together with its phrase entity; neither can be null.
 */
package learn.english.lango.data.view

import app.vocabulary.entity.PhraseEntity
import app.vocabulary.entity.VocabularyPhraseEntity

class VocabularyPhraseView(
        @JvmField val vocabularyPhrase: VocabularyPhraseEntity,
        @JvmField val phrase: PhraseEntity
)
