/*
 * A library category for featured content whose localized title is always an empty string.
 */
package app.content.model

import android.content.Context
import learn.english.lango.domain.model.LibraryCategoryType

data class Featured(override val content: List<Content>) : LibraryCategory(LibraryCategoryType.FEATURED, content) {
    override fun getLocalizedTitle(context: Context) = ""
}
