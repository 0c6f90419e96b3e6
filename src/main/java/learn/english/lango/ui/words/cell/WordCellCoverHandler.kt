/*
 * While a cell is being dragged, covering another selected cell moves the dragged cell to that
 * cell's index in selectedCells and repositions the cells. Covering itself or an unselected cell
 * does nothing.
 */
package learn.english.lango.ui.words.cell

import learn.english.lango.utils.widgets.courses.SentenceBuilderView

class WordCellCoverHandler(private val view: SentenceBuilderView) : (WordCellView) -> Unit {
    override fun invoke(cell: WordCellView) {
        if (!view.isEnabled) return

        val coveredCell = view.draggedCell

        if (cell != coveredCell && cell in view.selectedCells) {
            coveredCell?.let {
                // The dragged cell takes the place of the cell it covers
                val coveredIdx = view.selectedCells.indexOf(cell)

                view.selectedCells.remove(it)
                // Example: with [A, B, C] and C dragged over A, A's index is 0, removing C leaves
                // [A, B], and inserting gives [C, A, B]; a dragged cell that was not selected is
                // simply inserted, so it becomes selected.
                view.selectedCells.add(coveredIdx, it)

                view.updateCellPositions()
            }
        }
    }
}
