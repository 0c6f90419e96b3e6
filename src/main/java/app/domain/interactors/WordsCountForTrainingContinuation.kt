/*
 * Counts the vocabulary items for one training type by fetching them with null as the second
 * argument and returning the size of the list.
 */
package app.domain.interactors

import learn.english.lango.domain.model.TrainingType

class WordsCountForTrainingContinuation(
    private val statsHolder: RepositoryHolder,
    private val trainingType: TrainingType
) {
    suspend fun invokeSuspend(): Int {
        return statsHolder.repository.getVocabularyItems(trainingType, null).size
    }
}
