/*
 * Holds the lesson id passed to the lesson screen and reads it from an argument Bundle.
 */
package app.courses.lesson

import android.os.Bundle

data class LessonRootFragmentArgs(
    val lessonId: Int
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonRootFragmentArgs {
            // Gives the bundle this class's loader to use when it unpacks stored values.
            bundle.setClassLoader(LessonRootFragmentArgs::class.java.classLoader)
            return LessonRootFragmentArgs(
                bundle.run {
                    // The argument has no default, so a missing key throws
                    // IllegalArgumentException instead of yielding getInt's 0.
                    if (containsKey("lessonId")) {
                        getInt("lessonId")
                    } else {
                        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
                    }
                }
            )
        }
    }
}
