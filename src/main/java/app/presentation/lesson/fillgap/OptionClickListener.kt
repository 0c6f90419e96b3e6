/*
 * Click handler for an option cell: it passes the option's index and text to the fragment's
 * toggleWord.
 */
package app.presentation.lesson.fillgap

import android.view.View
import learn.english.lango.presentation.courses.lesson.fillgap.FillTheGapFragment

class OptionClickListener(
    private val fragment: FillTheGapFragment,
    private val index: Int,
    private val text: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        FillTheGapFragment.toggleWord(this.fragment, WordOption(this.index, this.text))
    }
}
