/*
 * Picks the training items, reusing any list already held in _trainingItems, or else requesting
 * size 5 for the current trainingType. It then sets itemsToTrain, builds the queue and loads the
 * weekdays.
 */
package app.training.ui

import app.domain.interactors.VocabularyRepositoryHolder

private suspend fun TrainingRootViewModel.prepareTraining() {
    // Fetch the items only when none are cached yet
    val trainingItems = _trainingItems.value ?: vocabularyRepository.getVocabularyItemsForTraining(
        VocabularyRepositoryHolder.TrainingParams(
            trainingType = trainingType,
            size = 5
        )
    ).also {
        // Storing the fetched list means a later call skips the repository request.
        _trainingItems.value = it
    }
    itemsToTrain = trainingItems
    prepareTrainingQueue(trainingType, false)
    loadTrainingWeekdays()
}
