/*
 * Click handler for a gap view: it passes the word currently in the gap to toggleWord, and does
 * nothing when the gap is empty.
 */
package app.presentation.lesson.fillgap

import android.view.View
import learn.english.lango.presentation.courses.lesson.fillgap.FillTheGapFragment
import learn.english.lango.ui.words.cell.WordGapView

class WordClickListener(
    private val word: WordGapView,
    private val fragment: FillTheGapFragment,
    private val answers: List<String>
) : View.OnClickListener {

    override fun onClick(v: View) {
        this.word.word ?.let { FillTheGapFragment.toggleWord(this.fragment, it) }
    }
}
