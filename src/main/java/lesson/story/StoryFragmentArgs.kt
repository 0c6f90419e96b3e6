/*
 * Holds the required exercise id for the story fragment, read from its navigation bundle.
 */
package lesson.story

import android.os.Bundle

data class StoryFragmentArgs(
    val exerciseId: Int
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryFragmentArgs {
            bundle.classLoader = StoryFragmentArgs::class.java.classLoader
            val __exerciseId : Int
            // Presence is checked first because getInt returns 0 for a missing key, which would
            // look like a real id.
            if (bundle.containsKey("exerciseId")) {
                __exerciseId = bundle.getInt("exerciseId")
            } else {
                throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            }
            return StoryFragmentArgs(__exerciseId)
        }
    }
}
