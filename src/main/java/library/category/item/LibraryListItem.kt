/*
 * Wraps a Content in a list entry that is either plain or carries a category title.
 */
package library.category.item

import app.content.model.Content

sealed class LibraryListItem(val item: Content) {
    class PlainLibraryItem(
        item: Content
    ) : LibraryListItem(item)

    class CategoryTitleItem(
        item: Content,
        val categoryTitle: String
    ) : LibraryListItem(item)
}
