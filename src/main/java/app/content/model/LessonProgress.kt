/*
 * Tracks one lesson's state within a course: selection, completion and sync flags, exercise
 * progress and publish status.
 */
package app.content.model

data class LessonProgress(
    val id: Int,
    val courseId: Int,
    val isSelected: Boolean,
    val isCompleted: Boolean,
    val isSynced: Boolean,
    val exercises: List<ExerciseProgress>,
    val publishStatus: CourseStatus,
)
