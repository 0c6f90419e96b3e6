package app.content.model

import android.content.Context
import learn.english.lango.domain.model.LibraryCategoryType

data class Featured(private val content: List<Content>) : LibraryCategory(LibraryCategoryType.FEATURED, content) {
    /**
     * The title is always empty, unlike the other featured categories.
     */
    override fun getLocalizedTitle(context: Context) = ""
    override fun getContent() = content
}
