package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.util.mapSuspend
import app.content.model.CourseStatus
import app.content.model.Lesson
import api.model.LessonApiModel

class LessonFromApiMapper(
    private val lessonSectionFromApiMapper: LessonSectionFromApiMapper
) : Mapper<LessonApiModel, Lesson> {

    /**
     * Missing card and preview images become empty strings, so Lesson never gets null for them;
     * status is resolved through CourseStatus.fromValue.
     */
    override suspend fun map(model: LessonApiModel): Lesson =
        Lesson(
            model.id,
            model.courseId,
            model.title,
            model.description,
            model.cardImage.orEmpty(),
            model.previewImage.orEmpty(),
            model.backgroundColor,
            mapSuspend(lessonSectionFromApiMapper, model.summary),
            CourseStatus.fromValue(model.status),
            position = model.position,
            isPaid = model.isPaid
        )
}
