/*
 * Rebuilds lesson progress from a projection that pairs a stored lesson progress row with its
 * exercise rows. Ids and flags come from the progress row. The exercises go through the injected
 * mapper, and the stored exercise publish status id becomes a course status.
 */
package app.data.mapper

import app.content.model.CourseStatus
import app.content.model.LessonProgress
import app.data.model.progress.LessonProgressWithExerciseProgressProjection
import app.mapper.Mapper
import app.util.mapSuspend

class LessonProgressFromEntityMapper(
    private val exerciseProgressFromEntityMapper: WordFromEntityMapper
) : Mapper<LessonProgressWithExerciseProgressProjection, LessonProgress> {
    override suspend fun map(input: LessonProgressWithExerciseProgressProjection): LessonProgress {
        val lessonProgress = input.lessonProgress
        // The row's lessonId fills the first position, which is the value
        // LessonProgressToEntityMapper writes back from input.id.
        return LessonProgress(
            lessonProgress.lessonId,
            lessonProgress.courseId,
            lessonProgress.isSelected,
            lessonProgress.isCompleted,
            lessonProgress.isSynced,
            exerciseProgressFromEntityMapper.mapSuspend(input.exercises),
            CourseStatus.fromId(lessonProgress.exercisePublishStatus)
        )
    }
}
