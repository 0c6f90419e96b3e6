/*
 * Turns the fragment's argument bundle into a typed exercise id, refusing a bundle without that
 * key.
 */
package learn.english.lango.presentation.courses.lesson.fillgap

import android.os.Bundle

/** The FillTheGap screen's argument: the exercise it shows (graph_courses). */
data class FillTheGapFragmentArgs(
    val exerciseId: Int
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FillTheGapFragmentArgs {
            bundle.setClassLoader(FillTheGapFragmentArgs::class.java.classLoader)
            // Needed because getInt yields 0 for an absent key; a bundle holding 42 gives
            // FillTheGapFragmentArgs(42).
            if (!bundle.containsKey("exerciseId")) {
                throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            }
            return FillTheGapFragmentArgs(bundle.getInt("exerciseId"))
        }
    }
}
