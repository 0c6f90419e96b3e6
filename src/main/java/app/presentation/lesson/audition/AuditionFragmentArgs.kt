/*
 * Holds the audition screen's navigation argument, read from a Bundle. fromBundle throws
 * IllegalArgumentException when "exerciseId" is absent, so no default id is ever used.
 */
package app.presentation.lesson.audition

import android.os.Bundle

data class AuditionFragmentArgs(val exerciseId: Int) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuditionFragmentArgs {
            bundle.classLoader = AuditionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("exerciseId")) throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            return AuditionFragmentArgs(bundle.getInt("exerciseId"))
        }
    }
}
