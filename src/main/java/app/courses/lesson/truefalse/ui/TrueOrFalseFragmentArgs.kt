/*
 * Builds the true-or-false screen's arguments from a Bundle and requires an exerciseId entry.
 */
package app.courses.lesson.truefalse.ui

import android.os.Bundle

data class TrueOrFalseFragmentArgs(
    val exerciseId: Int
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrueOrFalseFragmentArgs {
            bundle.setClassLoader(TrueOrFalseFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("exerciseId")) {
                // A missing key throws IllegalArgumentException rather than letting getInt fall
                // back to 0.
                throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            }
            return TrueOrFalseFragmentArgs(bundle.getInt("exerciseId"))
        }
    }
}
