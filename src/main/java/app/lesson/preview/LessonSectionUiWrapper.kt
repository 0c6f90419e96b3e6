/*
 * Holds one lesson section with its active and completed flags for display.
 */
package app.lesson.preview

import app.content.model.LessonSection

data class LessonSectionUiWrapper(
    val lessonSection: LessonSection,
    val isActive: Boolean,
    val isCompleted: Boolean
)
