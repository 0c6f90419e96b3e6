package app.data.entity.join

/**
 * The last read chapter of a book and the reader position (cfi) in it.
 */
class CfiPosition(
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val cfi: String
)
