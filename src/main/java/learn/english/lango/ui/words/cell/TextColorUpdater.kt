/*
 * Function object that sets the text color of a word cell's text view.
 */
package learn.english.lango.ui.words.cell

class TextColorUpdater(private val inputField: WordCellView) : (Int) -> Unit {

    override operator fun invoke(p1: Int) {
        inputField.binding.textView.setTextColor(p1)
    }
}
