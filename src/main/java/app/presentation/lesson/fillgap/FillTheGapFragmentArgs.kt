/*
 * Holds the fill-the-gap screen's navigation argument, read from a Bundle. fromBundle throws
 * IllegalArgumentException when "exerciseId" is missing, so no default id is ever used.
 */
package app.presentation.lesson.fillgap

import android.os.Bundle

data class FillTheGapFragmentArgs(val exerciseId: Int) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FillTheGapFragmentArgs {
            bundle.classLoader = FillTheGapFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("exerciseId")) throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            return FillTheGapFragmentArgs(bundle.getInt("exerciseId"))
        }
    }
}
