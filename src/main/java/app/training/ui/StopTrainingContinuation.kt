package app.training.ui

import kotlinx.coroutines.CoroutineScope

/** The close dialog's "close" step: stops the timers and logs the early finish. */
fun StopTrainingContinuation(viewModel: TrainingRootViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.stopTrainingNow() }
