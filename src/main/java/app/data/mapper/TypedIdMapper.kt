/*
 * Writes a Chapter as a stored chapter info row under a book id fixed when the mapper is built.
 */
package app.data.mapper

import app.content.model.Chapter
import app.data.entity.join.ContentInfo
import app.mapper.Mapper

/**
 * typeId becomes bookId on every row this instance builds, so each instance serves one book.
 */
class TypedIdMapper(val typeId: Int) : Mapper<Chapter, ContentInfo> {
    override suspend fun map(from: Chapter): ContentInfo {
        // isSynced is always written true.
        return ContentInfo(
            id = from.chapterId,
            bookId = this.typeId,
            title = from.title,
            progress = from.progress,
            isSynced = true,
            isPaid = from.isPaid
        )
    }
}
