/*
 * Records whether one exercise in a lesson section was passed, with its screen type and publish
 * status.
 */
package app.content.model

import app.lesson.exercise.ExerciseType

data class ExerciseProgress(
    val id: Int,
    val lessonId: Int,
    val section: LessonSection2,
    val isPassed: Boolean,
    val screenType: ExerciseType,
    val publishStatus: CourseStatus
)
