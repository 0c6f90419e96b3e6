package app.data.mapper

import app.content.model.Content
import app.content.model.ContentStatus
import app.content.model.ContentType
import app.content.model.LanguageLevel
import app.data.model.progress.ContentWithTags
import app.mapper.Mapper
import app.util.mapSuspend
import learn.english.lango.domain.model.ContentLanguageType

class ContentFromEntityMapper(private val tagFromEntityMapper: ChapterFromEntityMapper) :
    Mapper<ContentWithTags, Content> {
    override suspend fun map(from: ContentWithTags): Content {
        val content = from.content
        // Field pairs here mirror ContentToEntityMapper, for example subtitle to cardImage and
        // featureImage to isFree. Change both mappers together. startDate and endDate come from
        // the wrapper, not the content entity.
        return Content(
            id = content.contentId,
            title = content.title,
            description = content.description,
            wordsQuantity = content.level,
            duration = content.duration,
            author = content.parentId,
            cardImage = content.subtitle,
            featureImage = content.cardImage,
            isFree = content.featureImage,
            language = when (content.type) {
                // Only type 1 maps to SOURCE; every other value, including unknown ones, becomes
                // TARGET.
                1 -> ContentLanguageType.SOURCE
                else -> ContentLanguageType.TARGET
            },
            isFeatured = content.isPublished,
            level = LanguageLevel.fromIntKey(content.orderIndex),
            motivation = content.motivation,
            tags = tagFromEntityMapper.mapSuspend(from.contentTags),
            type = ContentType.fromId(content.contentType),
            createdAt = content.createdAt,
            isFavorite = content.isCompleted,
            progress = content.progress,
            status = ContentStatus.fromId(content.score),
            isPaid = content.isPaid,
            startDate = from.startDate,
            viewCount = content.viewCount,
            endDate = from.endDate,
        )
    }
}
