/*
 * Holds two mappers from API responses to domain models. Lessons have their summary sections
 * mapped through the injected LessonSectionFromApiMapper. Content details become
 * ContentEpubDetails.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.util.mapSuspend
import app.content.model.CourseStatus
import app.content.model.Lesson
import api.model.LessonApiModel
import api.model.ContentDetailsResponse
import app.content.model.ContentEpubDetails

/**
 * A null title or description becomes an empty map, and a null summary becomes an empty section
 * list before it is mapped.
 */
class LessonFromApiMapper(
    private val lessonSectionFromApiMapper: LessonSectionFromApiMapper
) : Mapper<LessonApiModel, Lesson> {

    /**
     * Missing card and preview images become empty strings, so Lesson never gets null for them;
     * status is resolved through CourseStatus.fromId.
     */
    override suspend fun map(model: LessonApiModel): Lesson =
        Lesson(
            model.id,
            model.courseId,
            model.title ?: hashMapOf(),
            model.description ?: hashMapOf(),
            model.cardImage.orEmpty(),
            model.previewImage.orEmpty(),
            model.backgroundColor.orEmpty(),
            lessonSectionFromApiMapper.mapSuspend(model.summary.orEmpty()),
            CourseStatus.fromId(model.status),
            order = model.order,
            isPaid = model.isPaid
        )
}

class ContentDetailsFromApiMapper : Mapper<ContentDetailsResponse, ContentEpubDetails> {
    override suspend fun map(from: ContentDetailsResponse): ContentEpubDetails {
        // A null epub makes requireNotNull throw IllegalArgumentException and fails the whole
        // mapping; translation and translationParagraphs pass through as they are.
        return ContentEpubDetails(requireNotNull(from.epub), from.translation, from.translationParagraphs)
    }
}
