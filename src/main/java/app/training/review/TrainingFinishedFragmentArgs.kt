/*
 * Holds the single navigation argument of the training-finished screen and rebuilds it from a
 * Bundle.
 */
package app.training.review

import android.os.Bundle

data class TrainingFinishedFragmentArgs(
    val enoughWordsForNextTraining: Boolean
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainingFinishedFragmentArgs {
            bundle.setClassLoader(TrainingFinishedFragmentArgs::class.java.classLoader)
            val __enoughWordsForNextTraining : Boolean
            // The key has no default, so a Bundle without it throws IllegalArgumentException
            // instead of yielding false.
            if (bundle.containsKey("enoughWordsForNextTraining")) {
                __enoughWordsForNextTraining = bundle.getBoolean("enoughWordsForNextTraining")
            } else {
                throw IllegalArgumentException("Required argument \"enoughWordsForNextTraining\" is missing and does not have an android:defaultValue")
            }
            return TrainingFinishedFragmentArgs(__enoughWordsForNextTraining)
        }

    }
}
