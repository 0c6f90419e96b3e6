/*
 * Flattens a lesson section into its stored entity, keeping the section as its id and copying
 * title, description and image.
 */
package app.data.mapper

import app.content.model.LessonSection
import app.data.entity.progress.LessonSectionEntity
import app.mapper.Mapper

class LessonSectionToEntityMapper : Mapper<LessonSection, LessonSectionEntity> {
    override suspend fun map(input: LessonSection) = LessonSectionEntity(
        input.section.id,
        input.title,
        input.description,
        input.image
    )
}
