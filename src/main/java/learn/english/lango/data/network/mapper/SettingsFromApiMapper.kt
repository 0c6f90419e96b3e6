package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.content.model.ContentType
import app.content.model.Tag
import app.content.model.TagType
import api.model.ContentFilterApiModel

class SettingsFromApiMapper : Mapper<@JvmWildcard ContentFilterApiModel, @JvmWildcard Tag> {

    /**
     * The type and each applicable content value go through fromApiKey; an empty list gives a tag
     * with no content types.
     */
    override suspend fun map(model: ContentFilterApiModel): Tag =
        Tag(model.id, model.title ?: hashMapOf(), TagType.fromApiKey(model.type), model.applicableContent.orEmpty().map { ContentType.fromApiKey(it) })
}
