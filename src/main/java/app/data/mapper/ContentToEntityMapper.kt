/*
 * Writes a domain Content as a stored content row for ContentFromEntityMapper to read back.
 * Language, level, type and status are stored as their typeId, intKey, apiKey and id keys.
 */
package app.data.mapper

import app.content.model.Content
import app.data.entity.join.ContentEntity
import app.mapper.Mapper

class ContentToEntityMapper : Mapper<Content, ContentEntity> {
    /**
     * Every row built here is written with isSynced set to true. A Content that is read back gets
     * its tags and dates from the joined rows and dates, not from this row.
     */
    override suspend fun map(from: Content): ContentEntity {
        // tags is always written empty: on read, tags come from ContentWithTags.contentTags. The
        // reading and bookmark dates have tables of their own.
        return ContentEntity(
            id = from.id,
            title = from.title,
            description = from.description,
            wordsQuantity = from.wordsQuantity,
            duration = from.duration,
            author = from.author,
            cardImage = from.cardImage,
            featureImage = from.featureImage,
            isAvailableInLibrary = from.isAvailableInLibrary,
            language = from.language.typeId,
            isFeatured = from.isFeatured,
            level = from.level.intKey,
            motivation = from.motivation,
            tags = listOf(),
            type = from.type.apiKey,
            createdAt = from.createdAt,
            isFavorite = from.isFavorite,
            progress = from.progress,
            status = from.status.id,
            isSynced = true,
            isPaid = from.isPaid,
            backgroundColor = from.backgroundColor
        )
    }
}
