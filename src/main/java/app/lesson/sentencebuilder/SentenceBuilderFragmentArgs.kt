/*
 * Navigation arguments for the sentence builder screen. They carry only the exercise id, read from
 * a Bundle.
 */
package app.lesson.sentencebuilder

import android.os.Bundle

data class SentenceBuilderFragmentArgs(
    val exerciseId: Int
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : SentenceBuilderFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = SentenceBuilderFragmentArgs::class.java.classLoader
            // The key is checked first because getInt returns 0 for a missing key, so a missing id
            // fails with IllegalArgumentException instead of becoming exercise 0.
            return SentenceBuilderFragmentArgs(
                if (bundle.containsKey("exerciseId")) bundle.getInt("exerciseId") else throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
