package app.domain.interactors

import app.data.repository.VocabularyRepository

/**
 * Has no logic; EnoughWordsCheckCoroutine reads vocabularyRepository through it.
 */
class IsEnoughWordsForTrainingInteractor(
    val vocabularyRepository: VocabularyRepository
)
