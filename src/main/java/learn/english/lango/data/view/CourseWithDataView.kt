/*
 * Pairs a course and its lessons with its progress projection; the progress is nullable, so
 * callers must handle its absence.
 */
package learn.english.lango.data.view

import app.data.model.progress.CourseProgressWithLessonProgressProjection
import app.data.model.progress.CourseWithLessonsProjection

data class CourseWithDataView(
    @JvmField val courseWithLessons: CourseWithLessonsProjection,
    @JvmField val courseProgress: CourseProgressWithLessonProgressProjection?
)
