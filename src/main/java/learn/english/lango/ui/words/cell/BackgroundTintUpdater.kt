/*
 * Function object that sets a word cell's background tint to the single color passed as an int.
 */
package learn.english.lango.ui.words.cell

import android.content.res.ColorStateList

class BackgroundTintUpdater(private val inputField: WordCellView) : (Int) -> Unit {

    override operator fun invoke(p1: Int) {
        inputField.binding.vBackground.backgroundTintList = ColorStateList.valueOf(p1)
    }
}
