/*
 * Bundles a lesson with its progress, status flags and per-section display states.
 */
package app.lesson.preview

import app.content.model.Lesson

data class TelmeViaUiWrapper(
    val lesson: Lesson,
    val lessonProgress: Float,
    val inProgress: Boolean,
    val isCompleted: Boolean,
    val sections: List<LessonSectionUiWrapper>,
)
