/*
 * Function object that forwards its two float arguments, unchanged, to handleDraggingViewDrop of
 * the given SentenceBuilderView.
 */
package learn.english.lango.ui.words.cell

import learn.english.lango.utils.widgets.courses.SentenceBuilderView

class HandleDraggingViewDropFunction(private val view: SentenceBuilderView) :
    (Float, Float) -> Unit {
    override operator fun invoke(p1: Float, p2: Float) {
        view.handleDraggingViewDrop(p1, p2)
    }
}
