package app.data.entity.join

import org.threeten.bp.LocalDateTime

/**
 * Plain class, so two bookmarks with the same contentId are still unequal.
 */
<<<<<<< HEAD
class Bookmark(@JvmField val contentId: Int, @JvmField val bookmarkedDate: LocalDateTime)
=======
class Bookmark(val contentId: Int, val bookmarkedDate: LocalDateTime)
>>>>>>> main
