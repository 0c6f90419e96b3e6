/*
 * Runnable that passes its view to SentenceBuilderView.arrangeCells each time it runs.
 */
package learn.english.lango.ui.words.cell

import learn.english.lango.utils.widgets.courses.SentenceBuilderView

class SentenceBuilderRunnable(private val view: SentenceBuilderView) : Runnable {
    override fun run() {
        SentenceBuilderView.arrangeCells(view)
    }
}
