package app.data.mapper

import app.content.model.Content
import app.data.entity.join.ContentEntity
import app.mapper.Mapper

class ContentToEntityMapper : Mapper<Content, ContentEntity> {
    override suspend fun map(from: Content): ContentEntity {
        // tags is always written empty and isNew always true. On read, tags come from
        // ContentWithTags.contentTags. startDate and endDate are not stored here.
        return ContentEntity(
            contentId = from.id,
            title = from.title,
            description = from.description,
            level = from.wordsQuantity,
            duration = from.duration,
            parentId = from.author,
            subtitle = from.cardImage,
            cardImage = from.featureImage,
            featureImage = from.isFree,
            type = from.language.typeId,
            isPublished = from.isFeatured,
            orderIndex = from.level.intKey,
            motivation = from.motivation,
            tags = listOf(),
            contentType = from.type.apiKey,
            createdAt = from.createdAt,
            isCompleted = from.isFavorite,
            progress = from.progress,
            score = from.status.id,
            isNew = true,
            isPaid = from.isPaid,
            viewCount = from.viewCount
        )
    }
}
