package app.data.mapper

import app.content.model.BooksLastReadChapter
import app.data.entity.join.CfiPosition
import app.mapper.Mapper

class ExerciseToDomainMapper : Mapper<BooksLastReadChapter, CfiPosition> {
    override suspend fun map(from: BooksLastReadChapter): CfiPosition {
        // Arguments are positional: bookId, chapterId and cfi fill CfiPosition's parameters in order.
        return CfiPosition(
            from.bookId,
            from.chapterId,
            from.cfi,
        )
    }
}
