package app.domain.interactors

import app.data.repository.VocabularyRepository
import learn.english.lango.domain.model.TrainingType

/**
 * Has no logic; EnoughWordsCheckCoroutine reads vocabularyRepository through it.
 */
class IsEnoughWordsForTrainingInteractor(
    val vocabularyRepository: VocabularyRepository
) {

    /** True when a training of this type can be filled with the words stored now. */
    suspend fun isEnoughWordsForTraining(trainingType: TrainingType): Boolean =
        EnoughWordsCheckCoroutine(this, trainingType)()
}
