/*
 * Pairs a vocabulary word entity with its word-with-forms projection, both exposed as plain Java
 * fields.
 */
package learn.english.lango.data.view

import app.vocabulary.entity.VocabularyWordEntity
import app.data.model.progress.WordWithWordFormsProjection

class VocabularyWordWithForms(
        @JvmField val vocabularyWord: VocabularyWordEntity,
        @JvmField val wordWithWordForms: WordWithWordFormsProjection
)
