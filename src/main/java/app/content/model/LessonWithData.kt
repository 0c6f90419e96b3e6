/*
 * Pairs a lesson with its progress, which is null when none exists.
 */
package app.content.model

data class LessonWithData(
    val lesson: Lesson,
    val lessonProgress: LessonProgress?
)
