/*
 * Holds two separate mappers. WordFromEntityMapper turns an exercise progress row into
 * ExerciseProgress, resolving section, screen type and publish status from their stored ids.
 * WordFromEntityMapper2 builds a Word from a WordEntity by position.
 */
package app.data.mapper

import app.content.model.CourseStatus
import app.content.model.ExerciseProgress
import app.content.model.LessonSection2
import app.data.entity.progress.ExerciseProgressEntity
import app.lesson.exercise.ExerciseType
import app.mapper.Mapper
import app.vocabulary.entity.WordEntity
import learn.english.lango.domain.model.Word

class WordFromEntityMapper : Mapper<ExerciseProgressEntity, ExerciseProgress> {
    override suspend fun map(entity: ExerciseProgressEntity) = ExerciseProgress(
            id = entity.id,
            lessonId = entity.lessonId,
            section = LessonSection2.fromId(entity.sectionId),
            isPassed = entity.isPassed,
            screenType = ExerciseType.findById(entity.screenType),
            publishStatus = CourseStatus.fromId(entity.exercisePublishStatus)
        )
}


class WordFromEntityMapper2 : Mapper<WordEntity, Word> {

    override suspend fun map(input: WordEntity) = mapWordEntity(input)

    /**
     * Arguments are positional, so their order must match the Word constructor's parameter order.
     * map delegates here for suspend callers.
     */
    fun mapWordEntity(input: WordEntity) = Word(
        input.id,
        input.lemma,
        input.translations,
        input.pos,
        input.transcript,
        input.definition,
        input.example,
        input.image,
        input.video,
        input.trainWithImage
    )
}
