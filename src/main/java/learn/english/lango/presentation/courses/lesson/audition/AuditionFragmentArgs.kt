/*
 * Reads the exercise id from the bundle of fragment arguments into a typed value, and fails loudly
 * when the key is absent.
 */
package learn.english.lango.presentation.courses.lesson.audition

import android.os.Bundle

/** The Audition screen's argument: the exercise it shows (graph_courses). */
data class AuditionFragmentArgs(
    val exerciseId: Int
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuditionFragmentArgs {
            bundle.setClassLoader(AuditionFragmentArgs::class.java.classLoader)
            // getInt returns 0 for a missing key, so without this check an absent id would
            // silently become exercise 0.
            if (!bundle.containsKey("exerciseId")) {
                throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            }
            return AuditionFragmentArgs(bundle.getInt("exerciseId"))
        }
    }
}
