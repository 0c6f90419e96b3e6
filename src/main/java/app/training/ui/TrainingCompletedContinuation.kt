package app.training.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The end of the screen queue: saves each word's progress, credits the day, syncs the vocabulary
 * and shows the finished screen.
 */
fun TrainingCompletedContinuation(viewModel: TrainingRootViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.completeTrainingNow() }
