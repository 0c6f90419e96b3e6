/*
 * Holds progress for the course with this id: whether it is selected, and its per-lesson progress.
 */
package app.content.model

data class CourseProgress(
    val id: Int,
    val isSelected: Boolean,
    val lessons: List<LessonProgress>
)
