/*
 * Checks one selected pair of match items, shows the result on the fragment's cells, then emits
 * whether the two items are equal. Both items must be non-null, or it returns without emitting
 * anything. The click count is raised, and a vibration and a brief correct or error state are
 * shown. After a pause the cells settle to disabled or idle, and the result is emitted.
 */
package app.peltevio.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment
import learn.english.lango.utils.widgets.TextCellView

class CheckMatchCoroutine(
    private val fragment: PelteVioFragment,
    private val pair: Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?>
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Boolean>) {
        val selectedTarget = pair.first ?: return
        val selectedSource = pair.second ?: return
        // Counted only when both items are present, because the null checks above return first.
        fragment.selectedIndex++
        val isMatch = selectedTarget == selectedSource
        val stateForAnimation = if (isMatch) TextCellView.State.CORRECT else TextCellView.State.ERROR
        val finalState = if (isMatch) TextCellView.State.DISABLED else TextCellView.State.IDLE
        if (isMatch) {
            fragment.viewModel.vibratorManager.vibrateSuccess()
        } else {
            fragment.viewModel.vibratorManager.vibrateError()
            fragment.isCompleted = true
        }
        // A cell missing from either map is skipped by the safe call, so the other cell still
        // animates.
        val targetCell = fragment.targetsViews[selectedTarget]
        targetCell?.setState(stateForAnimation, true)
        val sourceCell = fragment.sourceViews[selectedSource]
        sourceCell?.setState(stateForAnimation, true)
        // Keep the result visible briefly before switching to the final state
        delay(800L)
        val targetCellFinal = fragment.targetsViews[selectedTarget]
        targetCellFinal?.setState(finalState, true)
        val sourceCellFinal = fragment.sourceViews[selectedSource]
        sourceCellFinal?.setState(finalState, true)
        // The second pause lets the final state show before the result reaches the collector.
        delay(300L)
        flowCollector.emit(isMatch)
    }
}
