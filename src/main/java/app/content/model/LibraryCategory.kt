/*
 * Sealed base for library categories: the type supplies the analytics title, and each subclass
 * builds a localized title from a Context.
 */
package app.content.model

import android.content.Context
import learn.english.lango.domain.model.LibraryCategoryType

sealed class LibraryCategory(val type: LibraryCategoryType, open val content: List<Content>) {
    val analyticsTitle: String
        get() = type.analyticsTitle

    var featured: Boolean = false

    /**
     * Reads and writes the same featured field; the JvmName sets the Java setter name to
     * setIsFeatured.
     */
    @set:JvmName("setIsFeatured")
    var isFeatured: Boolean
        get() = featured
        set(value) { featured = value }
    abstract fun getLocalizedTitle(context: Context): String
}
