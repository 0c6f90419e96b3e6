/*
 * Turns a stored CFI position row into a BooksLastReadChapter holding the book id, chapter id and
 * CFI.
 */
package app.data.mapper

import app.content.model.BooksLastReadChapter
import app.data.entity.join.CfiPosition
import app.mapper.Mapper

class ExerciseMapper : Mapper<CfiPosition, BooksLastReadChapter> {
    override suspend fun map(from: CfiPosition): BooksLastReadChapter {
        // The arguments are positional, so they must follow BooksLastReadChapter's parameter
        // order.
        return BooksLastReadChapter(
            from.bookId, from.chapterId, from.cfi
        )
    }
}
