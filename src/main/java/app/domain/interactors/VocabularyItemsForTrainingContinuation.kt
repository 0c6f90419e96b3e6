/*
 * Fetches vocabulary items for the request's training type and count from the holder's vocabulary
 * repository, returning the result typed only as Any.
 */
package app.domain.interactors

class VocabularyItemsForTrainingContinuation(
    private val vocabularyHolder: VocabularyRepositoryHolder2,
    private val trainingRequest: VocabularyRepositoryHolder2.TrainingParams
) {
    suspend fun invokeSuspend(): Any {
        return vocabularyHolder.vocabularyRepository.getVocabularyItems(trainingRequest.trainingType, trainingRequest.count)
    }
}
