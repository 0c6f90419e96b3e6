package app.training.ui

import kotlinx.coroutines.CoroutineScope

/**
 * "Train more" on the finished screen: clears the last run and starts a new one. The second
 * argument (the caller's continuation) is not needed.
 */
fun StartTrainingContinuation(viewModel: TrainingRootViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.startNewTrainingNow() }
