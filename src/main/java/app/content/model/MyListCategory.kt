package app.content.model

import android.content.Context
import learn.english.lango.domain.model.LibraryCategoryType
import learn.english.lango.huawei.R

/**
 * The same list goes to the parent constructor and is returned as content.
 */
data class MyListCategory(
    val items: List<Content>
) : LibraryCategory(LibraryCategoryType.MY_LIST, items) {
    
    override val content: List<Content> get() = items
    
    override fun getLocalizedTitle(context: Context): String {
        return context.getString(R.string.library_category_your_list)
    }

    /**
     * An explicit toString replaces the data-class one and labels the list MyList.
     */
    override fun toString(): String = "MyList(content=$items)"
}
