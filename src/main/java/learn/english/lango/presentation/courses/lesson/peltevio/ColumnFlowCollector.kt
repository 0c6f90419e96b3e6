/*
 * Turns clicks on one column's cells into selection changes on the TextCellViews in itemsMap.
 * Selecting an item first clears another selected cell, so the column keeps a single selection as
 * long as it starts with at most one. Every click produces exactly one downstream emission.
 */
package learn.english.lango.presentation.courses.lesson.peltevio

import app.util.changeState
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment.MatchItem
import learn.english.lango.utils.widgets.TextCellView

class ColumnFlowCollector(
    val downstream: FlowCollector<MatchItem?>,
    val columnFlow: ColumnFlow,
) : FlowCollector<MatchItem> {

    // Toggles the selection of the clicked item; emits null when it gets deselected.
    override suspend fun emit(value: MatchItem) {
        val map = columnFlow.itemsMap
        // An item with no cell in the map falls to the else branch: the old selection is cleared
        // and the item is still emitted, though no cell turns selected.
        val result: MatchItem? = when (map[value]?.state) {
            TextCellView.State.SELECTED -> {
                map[value]?.changeState(
                    TextCellView.State.IDLE,
                    animate = true,
                )
                null
            }
            else -> {
                // find clears only the first selected cell it meets, which is enough while one
                // selection at a time holds.
                map.values.find {
                    it.state == TextCellView.State.SELECTED
                }?.changeState(
                    TextCellView.State.IDLE,
                    animate = true,
                )
                map[value]?.changeState(
                    TextCellView.State.SELECTED,
                    animate = true,
                )

                value
            }
        }
        // Emits on every click, so after a deselect the downstream sees null rather than the old
        // item.
        downstream.emit(result)
    }
}
