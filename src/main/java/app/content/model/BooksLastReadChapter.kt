/*
 * Records, for one book, the last-read chapter and a reading position string.
 */
package app.content.model

data class BooksLastReadChapter(
    val bookId: Int,
    val chapterId: Int,
    val cfi: String
)
