package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.content.model.LessonSection
import learn.english.lango.content.model.SectionType
import api.model.LessonSectionApiModel

class LessonSectionFromApiMapper : Mapper<LessonSectionApiModel, LessonSection> {

    /**
     * A missing image becomes an empty string; sectionId is resolved through
     * SectionType.fromValue.
     */
    override suspend fun map(model: LessonSectionApiModel): LessonSection =
        LessonSection(
            SectionType.fromValue(model.sectionId),
            model.title,
            model.description,
            model.image.orEmpty()
        )
}
