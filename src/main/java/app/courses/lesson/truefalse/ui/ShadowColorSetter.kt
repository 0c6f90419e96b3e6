/*
 * Sets a button's ambient and spot outline shadow colors to one given color, and does nothing on
 * API levels below 28.
 */
package app.courses.lesson.truefalse.ui

import android.os.Build
import androidx.annotation.ColorInt
import com.google.android.material.button.MaterialButton

internal class ShadowColorSetter(
    private val button: MaterialButton
) : (Int) -> Unit {
    override fun invoke(@ColorInt color: Int) {
        // Outline shadow colors are only available from API 28
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            button.outlineAmbientShadowColor = color
            button.outlineSpotShadowColor = color
        }
    }
}
