/*
 * Defines the actions the library screen can request: opening a category, opening a content item
 * together with the title of the category it came from, and bookmarking an item. Each subclass
 * defines value equality, hashing and toString by hand over its properties, the same way a data
 * class would.
 */
package ui.library.model

import app.content.model.Content
import app.content.model.LibraryCategory

sealed class LibraryAction {

    class OpenCategory(val category: LibraryCategory) : LibraryAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenCategory) return false
            // Categories are compared with their own equals, so this equality holds only as far as
            // LibraryCategory defines it.
            if (category != other.category) return false
            return true
        }

        override fun hashCode(): Int {
            return category.hashCode()
        }

        override fun toString(): String {
            return "OpenCategory(category=$category)"
        }
    }

    class OpenItem(
        val item: Content,
        val categoryTitle: String
    ) : LibraryAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenItem) return false
            if (item != other.item) return false
            if (categoryTitle != other.categoryTitle) return false
            return true
        }

        override fun hashCode(): Int {
            var result = item.hashCode()
            // Combines the two field hashes with the multiplier 31, so equal actions always hash
            // equally.
            result = 31 * result + categoryTitle.hashCode()
            return result
        }

        override fun toString(): String {
            return "Open(item=$item, categoryTitle=$categoryTitle)"
        }
    }

    class BookmarkItem(val item: Content) : LibraryAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BookmarkItem) return false
            if (item != other.item) return false
            return true
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }

        override fun toString(): String {
            return "Bookmark(item=$item)"
        }
    }
}
