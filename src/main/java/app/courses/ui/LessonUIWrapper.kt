package app.courses.ui

import app.content.model.Lesson

data class LessonUIWrapper(
    val lesson: Lesson,
    val progress: Float,
    val isSelected: Boolean
) {

    /**
     * Only exactly 100f counts as complete, so 99.9 is incomplete.
     */
    val isComplete: Boolean = progress == 100f
    /**
     * Enabled state follows the lesson's isPaid flag alone.
     */
    val isLessonEnabled = lesson.isPaid

    /** A paid lesson shows the premium icon on its card. */
    val isPremium: Boolean get() = lesson.isPaid
}
