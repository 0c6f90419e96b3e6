/*
 * Click handler that toggles a cell in the view's selectedCells, then repositions the cells and
 * reports the new answer; clicks are ignored while the view is disabled.
 */
package learn.english.lango.ui.words.cell

import android.view.View
import learn.english.lango.utils.widgets.courses.SentenceBuilderView

class WordCellClickListener(private val cell: WordCellView, private val view: SentenceBuilderView, word: String) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!view.isEnabled) return

        if (cell in view.selectedCells) {
            view.selectedCells.remove(cell)

            // A deselected cell animates back to its stored targetX and targetY.
            WordCellView.placeAtTarget(cell)
        } else {
            view.selectedCells.add(cell)

            view.wordSelectedListener?.invoke(cell.word)
        }

        view.updateCellPositions()

        // The answer is the selected words in selection order.
        view.answerChangedListener?.invoke(view.selectedCells.map { it.word })
    }
}
