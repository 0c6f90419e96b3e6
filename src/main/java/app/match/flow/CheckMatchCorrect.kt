/*
 * Judges one selected target/source pair, records the result on the view model with a matching
 * vibration, animates both cells through a result state and then a final state, and emits whether
 * they matched. Nothing is emitted when either side is null. A wrong pair goes back to IDLE, while
 * a right pair ends DISABLED.
 */
package app.match.flow

import app.training.screens.ExerciseType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.presentation.training.match_five.PelteVioFragment
import learn.english.lango.utils.widgets.TextCellView

fun PelteVioFragment.checkIfMatchIsCorrect(
    pair: Pair<VocabularyItem?, VocabularyItem?>
): Flow<Boolean> = flow {
    val (target, source) = pair
    if (target == null || source == null) return@flow

    val isCorrect = target == source

    val targetState = if (isCorrect) TextCellView.State.CORRECT
    else TextCellView.State.ERROR
    val finalState = if (isCorrect) TextCellView.State.DISABLED
    else TextCellView.State.IDLE

    with(viewModel) {
        if (isCorrect) {
            recordPelteVio(target)
            vibratorManager.vibrateCorrect()
        } else {
            mistakesByItems[target]?.add(ExerciseType.PelteVio)
            mistakesByItems[source]?.add(ExerciseType.PelteVio)
            vibratorManager.vibrateError()
        }
    }

    // Show the result first, then settle both cells into their final state
    targetsViews[target]?.setState(targetState, true)
    sourceViews[source]?.setState(targetState, true)

    // The result state stays for 800 ms, and the final state gets 300 ms more before the verdict
    // is emitted, so later steps run after the animation.
    delay(800)

    targetsViews[target]?.setState(finalState, true)
    sourceViews[source]?.setState(finalState, true)

    delay(300)

    emit(isCorrect)
}
