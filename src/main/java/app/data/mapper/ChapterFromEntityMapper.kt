/*
 * Turns a stored ContentTitleEntity row back into a Tag by decoding the stored type key and each
 * applicable content key.
 */
package app.data.mapper

import app.content.model.ContentType
import app.content.model.Tag
import app.content.model.TagType
import app.data.entity.ContentTitleEntity
import app.mapper.Mapper

class ChapterFromEntityMapper : Mapper<ContentTitleEntity, Tag> {
    /**
     * applicableContent keeps its stored order and length, so an empty stored list gives a Tag
     * with no applicable content.
     */
    override suspend fun map(from: ContentTitleEntity): Tag {
        // fromApiKey must accept the apiKey values ChapterToEntityMapper2 writes into type and
        // applicableContent.
        return Tag(
            id = from.id,
            title = from.title,
            type = TagType.fromApiKey(from.type),
            applicableContent = from.applicableContent.map { ContentType.fromApiKey(it) }
        )
    }
}
