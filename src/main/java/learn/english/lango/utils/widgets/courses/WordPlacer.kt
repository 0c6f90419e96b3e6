/*
 * Animates a word cell to the given position as the placeAt callback of placeCells.
 */
package learn.english.lango.utils.widgets.courses

import learn.english.lango.ui.words.cell.WordCellView

object WordPlacer : (WordCellView, Float, Float) -> Unit {

    override fun invoke(cell: WordCellView, x: Float, y: Float) {
        cell.animateTo(x, y)
    }
}
