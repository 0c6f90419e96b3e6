package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import api.model.ContentDetailsResponse
import app.content.model.ContentEpubDetails

class LessonFromApiMapper : Mapper<ContentDetailsResponse, ContentEpubDetails> {
    override suspend fun map(from: ContentDetailsResponse): ContentEpubDetails {
        // Positional arguments: their order must match the ContentEpubDetails constructor.
        return ContentEpubDetails(from.epub, from.translation, from.translationParagraphs)
    }
}
