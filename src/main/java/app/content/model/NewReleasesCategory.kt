package app.content.model

import android.content.Context
import learn.english.lango.domain.model.LibraryCategoryType
import learn.english.lango.huawei.R

/**
 * The same list goes to the parent constructor and is returned as content.
 */
data class NewReleasesCategory(
    val items: List<Content>
) : LibraryCategory(LibraryCategoryType.NEW_RELEASES, items) {
    
    override val content: List<Content> get() = items
    
    override fun getLocalizedTitle(context: Context): String {
        return context.getString(R.string.library_category_new_releases)
    }

    /**
     * An explicit toString replaces the data-class one and labels the list NewReleases.
     */
    override fun toString(): String = "NewReleases(content=$items)"
}
