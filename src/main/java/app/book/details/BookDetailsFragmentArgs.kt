/*
 * Builds the argument holder from a Bundle by reading the required bookId int. If the key is
 * absent, it throws IllegalArgumentException rather than using a default.
 */
package app.book.details

import android.os.Bundle

data class BookDetailsFragmentArgs(
    val bookId: Int
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookDetailsFragmentArgs {
            bundle.classLoader = BookDetailsFragmentArgs::class.java.classLoader
            val __bookId: Int
            // The key is checked first because getInt returns 0 for a missing key, and that 0
            // would pass silently.
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getInt("bookId")
            } else throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            return BookDetailsFragmentArgs(__bookId)
        }
    }
}
