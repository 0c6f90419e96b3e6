/*
 * Rebuilds a Content from a stored content row joined with its tag rows and its reading and
 * bookmark dates. Plain fields are copied across. Coded fields (language, level, type and status)
 * are decoded through their model helpers, and each joined tag row becomes a Tag through the
 * injected ChapterFromEntityMapper.
 */
package app.data.mapper

import app.content.model.Content
import app.content.model.ContentStatus
import app.content.model.ContentType
import app.content.model.LanguageLevel
import app.data.model.progress.ContentWithTags
import app.mapper.Mapper
import app.util.mapSuspend
import learn.english.lango.domain.model.ContentLanguageType

/**
 * Every row in ContentWithTags.contentTags goes through this mapper, so tag decoding here must
 * match how tags were stored.
 */
class ContentFromEntityMapper(private val tagFromEntityMapper: ChapterFromEntityMapper) :
    Mapper<ContentWithTags, Content> {
    /**
     * Tags come from the joined contentTags rows, not from the content row's own tags column,
     * which ContentToEntityMapper always writes empty.
     */
    override suspend fun map(from: ContentWithTags): Content {
        val content = from.content
        // The wrapper adds the dates the content was last read and bookmarked.
        return Content(
            id = content.id,
            title = content.title,
            description = content.description,
            wordsQuantity = content.wordsQuantity,
            duration = content.duration,
            author = content.author,
            cardImage = content.cardImage,
            featureImage = content.featureImage,
            isAvailableInLibrary = content.isAvailableInLibrary,
            language = when (content.language) {
                // Only a stored value of 1 gives SOURCE; any other value, including 0, gives
                // TARGET.
                1 -> ContentLanguageType.SOURCE
                else -> ContentLanguageType.TARGET
            },
            isFeatured = content.isFeatured,
            level = LanguageLevel.fromIntKey(content.level),
            motivation = content.motivation,
            tags = tagFromEntityMapper.mapSuspend(from.contentTags),
            type = ContentType.fromApiKey(content.type),
            createdAt = content.createdAt,
            isFavorite = content.isFavorite,
            progress = content.progress,
            status = ContentStatus.fromId(content.status),
            isPaid = content.isPaid,
            lastReadingDate = from.startDate,
            bookmarkedDate = from.endDate,
            backgroundColor = content.backgroundColor,
        )
    }
}
