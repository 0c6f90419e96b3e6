/*
 * Builds the argument holder from a Bundle and requires the wordsLeft int. If the key is absent,
 * it throws IllegalArgumentException rather than using a default.
 */
package app.quiz.notenough.args

import android.os.Bundle

data class NotEnoughWordsFragmentArgs(
    val wordsLeft: Int
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotEnoughWordsFragmentArgs {
            bundle.classLoader = NotEnoughWordsFragmentArgs::class.java.classLoader
            val __wordsLeft: Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass unnoticed.
            if (bundle.containsKey("wordsLeft")) {
                __wordsLeft = bundle.getInt("wordsLeft")
            } else throw IllegalArgumentException("Required argument \"wordsLeft\" is missing and does not have an android:defaultValue")
            return NotEnoughWordsFragmentArgs(__wordsLeft)
        }
    }
}
