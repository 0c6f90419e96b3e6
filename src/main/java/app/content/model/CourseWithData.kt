/*
 * Pairs a course with its lessons and its progress, either of which may be null.
 */
package app.content.model

data class CourseWithData(
    val course: Course,
    val lessons: List<Lesson>?,
    val progress: CourseProgress?
)
