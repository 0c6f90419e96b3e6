package app.data.mapper

import app.content.model.CourseStatus
import app.content.model.ExerciseProgress
import app.content.model.LessonSection2
import app.data.entity.progress.ExerciseProgressEntity
import app.lesson.exercise.ExerciseType
import app.mapper.Mapper

class WordFromEntityMapper : Mapper<ExerciseProgressEntity, ExerciseProgress> {
    /**
     * Section, exercise type and publish status are decoded from stored codes; the screen type
     * code becomes exerciseId.
     */
    override suspend fun map(entity: ExerciseProgressEntity) = ExerciseProgress(
            id = entity.id,
            lessonId = entity.lessonId,
            section = LessonSection2.fromId(entity.sectionId),
            isPassed = entity.isPassed,
            screenType = ExerciseType.findById(entity.screenType),
            publishStatus = CourseStatus.fromId(entity.exercisePublishStatus)
        )
}
