/*
 * Holds the lessonId navigation argument, read from a Bundle. A missing key throws
 * IllegalArgumentException, and two instances are equal when their ids match.
 */
package telmevia

import android.os.Bundle

class TelmeViaArgs(val lessonId: Int) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelmeViaArgs {
            bundle.setClassLoader(TelmeViaArgs::class.java.classLoader)
            val __lessonId: Int
            // containsKey is checked first because getInt returns 0 for a missing key, and that
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("lessonId")) {
                __lessonId = bundle.getInt("lessonId")
            } else {
                throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
            }
            return TelmeViaArgs(__lessonId)
        }
    }

    override fun toString(): String {
        return "TelmeViaFragmentArgs(lessonId=$lessonId)"
    }

    /**
     * hashCode and equals both use only lessonId, so equal args always hash alike.
     */
    override fun hashCode(): Int {
        return lessonId.hashCode()
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is TelmeViaArgs -> false
        this.lessonId != other.lessonId -> false
        else -> true
    }
}
