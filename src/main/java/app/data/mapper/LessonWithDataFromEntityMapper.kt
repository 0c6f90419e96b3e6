package app.data.mapper

import app.content.model.LessonWithData
import app.mapper.Mapper
import learn.english.lango.data.view.LessonWithDataView

class LessonWithDataFromEntityMapper(
    private val lessonFromEntityMapper: LessonFromEntityMapper,
    private val lessonProgressFromEntityMapper: LessonProgressFromEntityMapper,
) : Mapper<LessonWithDataView, LessonWithData> {

    override suspend fun map(input: LessonWithDataView): LessonWithData {
        // A lesson without a progress row keeps lessonProgress null; the progress mapper never
        // receives null.
        val lessonProgress = input.lessonProgress?.let { lessonProgressFromEntityMapper.map(it) }

        return LessonWithData(
            lesson = lessonFromEntityMapper.map(input.lesson),
            lessonProgress = lessonProgress
        )
    }
}
