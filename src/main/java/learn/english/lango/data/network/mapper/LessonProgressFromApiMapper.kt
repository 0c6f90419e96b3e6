/*
 * Converts network lesson-progress models into LessonProgress domain objects, passing each
 * lesson's exercise list and lesson id to the injected exercise mapper.
 */
package learn.english.lango.data.network.mapper

import app.content.model.CourseStatus
import app.content.model.LessonProgress
import api.model.LessonProgressApiModel

class LessonProgressFromApiMapper(
    private val exerciseProgressFromApiMapper: ExerciseProgressFromApiMapper
) {

    /**
     * Lessons are mapped in input order, one suspending call per element, so exercise mapping runs
     * sequentially.
     */
    suspend fun mapList(from: List<LessonProgressApiModel>, courseId: Int) =
        from.map { mapOne(it, courseId) }

    suspend fun mapOne(from: LessonProgressApiModel, courseId: Int): LessonProgress {
        // A null exercise list becomes empty, so a lesson without exercises still maps.
        val exercises = exerciseProgressFromApiMapper.mapExercises(from.exercises.orEmpty(), from.id)
        // The fifth argument is fixed to true for every mapped lesson, and the course id comes
        // from the caller, not the API model.
        return LessonProgress(from.id, courseId, from.isSelected, from.isCompleted, true, exercises, CourseStatus.fromId(from.status))
    }
}
