/*
 * Records in the vocabulary repository's preferences that the first words training is completed. A
 * type alias gives the class a second name.
 */
package app.domain.interactors

import app.data.repository.VocabularyRepository

class WordsTrainingWasCompletedInteractor(
    private val vocabularyRepository: VocabularyRepository
) {

    suspend operator fun invoke() {
        vocabularyRepository.prefsDataSource.markFirstTrainingCompleted()
    }
}

/** The training root's name for the interactor above. */
typealias WordsTrainingCompletedInteractor = WordsTrainingWasCompletedInteractor
