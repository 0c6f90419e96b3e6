package app.data.mapper

import app.content.model.CourseStatus
import app.content.model.ExerciseProgress
import app.content.model.LessonSection
import app.data.entity.progress.ExerciseProgressEntity
import app.lesson.exercise.ExerciseType
import app.mapper.Mapper

class WordFromEntityMapper : Mapper<ExerciseProgressEntity, ExerciseProgress> {
    /**
     * Section, exercise type and publish status are decoded from stored codes; the screen type
     * code becomes exerciseId.
     */
    override suspend fun map(entity: ExerciseProgressEntity) = ExerciseProgress(
            lessonId = entity.lessonId,
            courseId = entity.courseId,
            sectionId = LessonSection.fromCode(entity.sectionId),
            isPassed = entity.isPassed,
            exerciseId = ExerciseType.fromCode(entity.screenType),
            publishStatus = CourseStatus.fromCode(entity.exercisePublishStatus)
        )
}
