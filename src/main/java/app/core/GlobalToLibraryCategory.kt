/*
 * Navigation directions that open a library category screen. The category type, screen title and
 * source string all go into one Bundle under keys that match the property names.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import learn.english.lango.domain.model.LibraryCategoryType
import learn.english.lango.huawei.R
import java.io.Serializable

data class GlobalToLibraryCategory(
    val categoryType: LibraryCategoryType,
    val screenTitle: String,
    val source: String
) : NavDirections {

    override fun getActionId(): Int = R.id.global_to_library_category

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The category type is stored as Parcelable if possible, otherwise as Serializable, which
        // covers enums. Any other type throws before the strings are added.
        if (Parcelable::class.java.isAssignableFrom(LibraryCategoryType::class.java)) {
            result.putParcelable("categoryType", this.categoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryCategoryType::class.java)) {
            result.putSerializable("categoryType", this.categoryType as Serializable)
        } else {
            throw UnsupportedOperationException(LibraryCategoryType::class.java.name +
 " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both strings are non-null Kotlin properties, so these keys always hold a value, even
        // when that value is an empty string.
        result.putString("screenTitle", this.screenTitle)
        result.putString("source", this.source)
        return result
    }

}
