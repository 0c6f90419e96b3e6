/*
 * Turns a stored chapter info row into a Chapter, copying id, title, progress and the paid flag.
 */
package app.data.mapper

import app.content.model.Chapter
import app.data.entity.join.ContentInfo
import app.mapper.Mapper

class ContentToDomainMapper : Mapper<ContentInfo, Chapter> {
    override suspend fun map(from: ContentInfo): Chapter {
        // isDownloaded is always false here, unlike ContentWithTagsFromEntityMapper, which checks
        // the chapter's stored files.
        return Chapter(
            id = from.id,
            title = from.title,
            progress = from.progress,
            isDownloaded = false,
            isPaid = from.isPaid
        )
    }
}
