package app.data.entity.join

/**
 * Plain class, so two bookmarks with the same contentId are still unequal.
 */
class Bookmark(val contentId: Int, val bookmarkedDate: q0.f.a.e)
