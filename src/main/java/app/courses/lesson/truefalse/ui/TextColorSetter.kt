/*
 * Sets a button's text color to the given color int.
 */
package app.courses.lesson.truefalse.ui

import androidx.annotation.ColorInt
import com.google.android.material.button.MaterialButton

internal class TextColorSetter(
    private val button: MaterialButton
) : (Int) -> Unit {
    override fun invoke(@ColorInt color: Int) {
        button.setTextColor(color)
    }
}
