package app.data.mapper

import app.content.model.Tag
import app.data.entity.ContentTitleEntity
import app.mapper.Mapper

class ChapterToEntityMapper2 : Mapper<Tag, ContentTitleEntity> {
    override suspend fun map(from: Tag): ContentTitleEntity {
        // Stores apiKey values that ChapterFromEntityMapper decodes with fromApiKey; keep both sides
        // aligned.
        return ContentTitleEntity(
            id = from.id,
            title = from.title,
            type = from.type.apiKey,
            applicableContent = from.applicableContent.map { it.apiKey }
        )
    }
}
