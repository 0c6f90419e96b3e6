/*
 * Reads the required bookId integer from a Bundle into an args object, and fails at once when the
 * key is absent.
 */
package app.bookdetails

import android.os.Bundle

data class BookDetailsFragmentArgs(
  val bookId: Int
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookDetailsFragmentArgs {
      bundle.setClassLoader(BookDetailsFragmentArgs::class.java.classLoader)
      // getInt returns 0 for a missing key, so the key's presence is checked first.
      if (bundle.containsKey("bookId")) {
        val bookId: Int = bundle.getInt("bookId")
        return BookDetailsFragmentArgs(bookId)
      } else {
        throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
