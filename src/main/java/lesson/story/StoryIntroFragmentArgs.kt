/*
 * Holds the exercise id that the story intro fragment requires, and builds it from an argument
 * bundle.
 */
package lesson.story

import android.os.Bundle

data class StoryIntroFragmentArgs(
    val exerciseId: Int
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryIntroFragmentArgs {
            bundle.classLoader = StoryIntroFragmentArgs::class.java.classLoader
            val __exerciseId : Int
            if (bundle.containsKey("exerciseId")) {
                __exerciseId = bundle.getInt("exerciseId")
            } else {
                // A missing key fails here rather than yielding getInt's default of 0.
                throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            }
            return StoryIntroFragmentArgs(__exerciseId)
        }
    }
}
