/*
 * A library category of featured books, tagged FEATURED_BOOKS. Its title is read from a string
 * resource through the given Context.
 */
package app.content.model

import android.content.Context
import learn.english.lango.domain.model.LibraryCategoryType
import learn.english.lango.huawei.R

data class FeaturedBooks(override val content: List<Content>) :
    LibraryCategory(LibraryCategoryType.FEATURED_BOOKS, content) {
    override fun getLocalizedTitle(context: Context): String {
        return context.getString(R.string.library_category_featured_books)
    }
}
