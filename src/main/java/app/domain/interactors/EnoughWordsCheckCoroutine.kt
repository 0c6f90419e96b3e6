/*
 * Checks whether a training of the given type has enough words by reading them through the
 * interactor's public vocabulary repository; each check builds one instance and calls it as a
 * function.
 */
package app.domain.interactors

import learn.english.lango.domain.model.TrainingType

class EnoughWordsCheckCoroutine(
    private val interactor: IsEnoughWordsForTrainingInteractor,
    private val trainingType: TrainingType
) {

    suspend operator fun invoke(): Boolean {
        val trainingWords = interactor.vocabularyRepository.getTrainingWords(
            trainingType = trainingType,
            limit = 5
        )
        // enough only when the full requested amount came back
        return trainingWords.size == 5
    }
}
