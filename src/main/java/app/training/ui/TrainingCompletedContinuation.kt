package app.training.ui

import app.domain.interactors.UpdateVocabularyItemsAfterTrainingInteractor
import app.training.screens.TrainingFinishedScreen
import learn.english.lango.domain.model.TrainingType

private suspend fun TrainingRootViewModel.trainingCompleted() {
    // Stored before reset, which would otherwise lose the elapsed time.
    timeSpentMillis = timer.elapsedTime
    timer.reset()
    // With no exercise timer, 0 ms is logged.
    val userTimeSpentMillis = exerciseTimer?.elapsedTime ?: 0L
    logTrainingFinished("success_finish", userTimeSpentMillis)
    exerciseTimer?.reset()
    exerciseTimer = null
    // Credits 5 words, matching the size requested in prepareTraining.
    updateDailyWordsTrainedBy(5)
    updateVocabularyItemsAfterTraining(
        UpdateVocabularyItemsAfterTrainingInteractor.Params(
            itemsToTrain = itemsToTrain,
            itemsWithMistakes = mistakesByItems
        )
    )
    syncVocabulary()
    // True when at least one training type still has exactly 5 items to train
    val isTrainingEnoughVocabulary = TrainingType.values().any {
        getItemsForTraining(it).size == 5
    }
    _screenToDisplay.value = TrainingFinishedScreen(isTrainingEnoughVocabulary)
    markTrainingCompleted()
}
