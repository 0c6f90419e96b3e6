/*
 * Turns a lesson-section network model into a LessonSection domain object in a single pass.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.content.model.LessonSection
import app.content.model.LessonSection2
import api.model.LessonSectionApiModel

/**
 * A missing title or description becomes a new empty hash map, so callers never receive null for
 * either field.
 */
class LessonSectionFromApiMapper : Mapper<LessonSectionApiModel, LessonSection> {

    /**
     * A missing image becomes an empty string; sectionId is resolved through
     * LessonSection2.fromId.
     */
    override suspend fun map(model: LessonSectionApiModel): LessonSection =
        LessonSection(
            LessonSection2.fromId(model.sectionId),
            model.title ?: hashMapOf(),
            model.description ?: hashMapOf(),
            model.image.orEmpty()
        )
}
