/*
 * Builds the translation quiz screen's arguments from a Bundle and requires an exerciseId entry.
 */
package app.courses.lesson.translate.quiz

import android.os.Bundle

data class TranslationQuizFragmentArgs(
    val exerciseId: Int
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslationQuizFragmentArgs {
            bundle.setClassLoader(TranslationQuizFragmentArgs::class.java.classLoader)
            // A missing key throws IllegalArgumentException rather than letting getInt fall back
            // to 0.
            if (!bundle.containsKey("exerciseId")) {
                throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            }
            return TranslationQuizFragmentArgs(bundle.getInt("exerciseId"))
        }
    }
}
