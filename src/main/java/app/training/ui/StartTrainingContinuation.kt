package app.training.ui

import kotlinx.coroutines.delay

private suspend fun TrainingRootViewModel.startTraining() {
    // Clears all per-run state so nothing carries into the restarted run.
    itemsWithMistakes.clear()
    screensQueue.clear()
    successfulResponses.forEach { (_, answersSetByType) ->
        answersSetByType.clear()
    }
    trainingProgress.value = 0.0f
    restartTraining()
    delay(500)
    loadTrainingWeekdays()
}
