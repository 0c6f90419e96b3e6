package app.courses.ui

import app.content.model.Course

data class CourseUIWrapper(
    val course: Course,
    val isSelected: Boolean,
    val progress: Float,
    val lessons: List<LessonUIWrapper>
) {
    /**
     * Only exactly 100f counts as complete, so 99.9 still shows as incomplete.
     */
    val isComplete = progress == 100f
    /**
     * Enabled state follows the course's isPaid flag alone.
     */
    val isCourseEnabled = course.isPaid

    /** A paid course shows the premium icon on its card. */
    val isPremium: Boolean get() = course.isPaid
}
