/*
 * Starts a platform drag for a cell, carrying its word as plain text with an opaque shadow of the
 * cell. It records the cell as the view's draggedCell and notifies listeners.
 */
package learn.english.lango.ui.words.cell

import android.content.ClipData
import android.content.ClipDescription
import android.view.View
import learn.english.lango.utils.widgets.courses.SentenceBuilderView

class WordCellDragStarter(private val view: SentenceBuilderView) : (WordCellView) -> Unit {
    override fun invoke(cell: WordCellView) {
        if (!view.isEnabled) return

        val clipData = ClipData(
            "drag_data",
            arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
            ClipData.Item(cell.word)
        )

        val dragShadowBuilder = View.DragShadowBuilder(cell)

        // The cover handler reads draggedCell to know which cell is moving.
        view.draggedCell = cell

        cell.startDragAndDrop(clipData, dragShadowBuilder, null, View.DRAG_FLAG_OPAQUE)

        view.dragStartedListener?.invoke()

        // Only a cell that is not yet selected reports its word as selected when the drag begins.
        if (cell !in view.selectedCells) {
            view.wordSelectedListener?.invoke(cell.word)
        }
    }
}
