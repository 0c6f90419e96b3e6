package app.match.flow

import app.training.screens.ExerciseType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import learn.english.lango.presentation.training.match_five.PelteVioFragment
import learn.english.lango.utils.widgets.TextCellView

fun Flow<Boolean>.logCompletion(fragment: PelteVioFragment): Flow<Boolean> = flow {
    collect { value ->
        // Every target cell is disabled once all pairs have been matched
        val allDone = fragment.targetsViews.values.all { view ->
            view.state == TextCellView.State.DISABLED
        }
        if (allDone) {
            with(fragment.viewModel) {
                // Counts items that have a PelteVio mistake, so an item missed twice still counts
                // once.
                val mistakes = mistakesByItems.filter { (_, exercises) ->
                    exercises.contains(ExerciseType.PelteVio)
                }.size
                analyticsManager.logEvent("fr_train_match5_click", mapOf("mistakes_qty" to mistakes))
                // Runs before the value is emitted downstream.
                showNextScreen()
            }
        }
        emit(value)
    }
}
