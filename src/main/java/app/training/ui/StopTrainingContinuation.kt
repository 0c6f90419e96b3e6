package app.training.ui

private suspend fun TrainingRootViewModel.stopTraining() {
    // Read before reset; with no timer, 0 ms is logged.
    val userTimeSpentMillis = exerciseTimer?.elapsedTime ?: 0L
    exerciseTimer?.reset()
    exerciseTimer = null
    logTrainingFinished("early_finish", userTimeSpentMillis)
}
