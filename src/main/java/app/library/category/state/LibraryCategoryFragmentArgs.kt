/*
 * Rebuilds the category screen's arguments from a Bundle and requires all three keys to be present
 * and non-null. The companion's fromBundle is the entry point and delegates to BundleReader.
 * BundleReader checks categoryType, then screenTitle, then source, and throws on the first
 * failure, so later keys are not examined.
 */
package app.library.category.state

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import learn.english.lango.domain.model.LibraryCategoryType

data class LibraryCategoryFragmentArgs(
    val categoryType: LibraryCategoryType,
    val screenTitle: String,
    val source: String
) {
    @Suppress("MemberVisibilityCanBePrivate")
    internal object BundleReader {
        @JvmStatic
        fun readFromBundle(bundle: Bundle): LibraryCategoryFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal app-defined Parcelable or
            // Serializable values, such as the category type.
            bundle.setClassLoader(LibraryCategoryFragmentArgs::class.java.classLoader)
            val __categoryType : LibraryCategoryType?
            if (bundle.containsKey("categoryType")) {
                // A Java enum also passes this check, because every enum is Serializable. A type
                // that is neither makes the read fail with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LibraryCategoryType::class.java)
                    || Serializable::class.java.isAssignableFrom(LibraryCategoryType::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __categoryType = bundle.get("categoryType") as LibraryCategoryType?
                } else {
                    throw UnsupportedOperationException(LibraryCategoryType::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected in the same way as a missing
                // key.
                if (__categoryType == null) {
                    throw IllegalArgumentException("Argument \"categoryType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryType\" is missing and does not have an android:defaultValue")
            }
            val __screenTitle : String?
            if (bundle.containsKey("screenTitle")) {
                // Bundle.getString returns null for a non-String value under the key, so such a
                // value also ends in the null check below.
                __screenTitle = bundle.getString("screenTitle")
                if (__screenTitle == null) {
                    throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenTitle\" is missing and does not have an android:defaultValue")
            }
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return LibraryCategoryFragmentArgs(__categoryType,  __screenTitle, __source)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryCategoryFragmentArgs = BundleReader.readFromBundle(bundle)
    }
}
