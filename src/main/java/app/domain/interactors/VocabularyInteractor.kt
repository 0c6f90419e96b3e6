/*
 * Answers whether a word id is in the vocabulary by building an IsWordInVocabularyBlock and
 * invoking it with null.
 */
package app.domain.interactors

import app.data.repository.VocabularyRepository

class VocabularyInteractor(val vocabularyRepository: VocabularyRepository) {

    suspend operator fun invoke(wordId: Int): Boolean = IsWordInVocabularyBlock(this, wordId)(null)
}
