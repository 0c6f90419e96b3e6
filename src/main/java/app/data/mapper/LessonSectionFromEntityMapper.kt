/*
 * Rebuilds a lesson section from its stored entity, turning the stored section id back into a
 * LessonSection2 value through its fromId lookup.
 */
package app.data.mapper

import app.content.model.LessonSection
import app.content.model.LessonSection2
import app.data.entity.progress.LessonSectionEntity
import app.mapper.Mapper

class LessonSectionFromEntityMapper : Mapper<LessonSectionEntity, LessonSection> {
    override suspend fun map(input: LessonSectionEntity) = LessonSection(
        LessonSection2.fromId(input.sectionId),
        input.title,
        input.description,
        input.image
    )
}
