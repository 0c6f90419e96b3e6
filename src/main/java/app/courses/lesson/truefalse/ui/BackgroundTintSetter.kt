/*
 * Applies a color as the button's background tint, wrapped in a single-color ColorStateList that
 * holds for every state.
 */
package app.courses.lesson.truefalse.ui

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import com.google.android.material.button.MaterialButton

internal class BackgroundTintSetter(
    private val button: MaterialButton
) : (Int) -> Unit {
    override fun invoke(@ColorInt color: Int) {
        button.backgroundTintList = ColorStateList.valueOf(color)
    }
}
