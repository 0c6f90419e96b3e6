/*
 * Moves a word cell to the given x and y and also stores them as its target position.
 */
package learn.english.lango.ui.words.cell

object PositionUpdater : (WordCellView, Float, Float) -> Unit {
    override fun invoke(view: WordCellView, x: Float, y: Float) {
        view.targetX = x
        view.targetY = y

        view.x = x
        view.y = y
    }
}
