package learn.english.lango.data.view

import app.data.model.progress.CourseProgressWithLessonProgressProjection
import app.data.model.progress.CourseWithLessonsProjection

/**
 * Course and lessons are always present; courseProgress may be null.
 */
data class CourseWithDataView(
    val courseWithLessons: CourseWithLessonsProjection,
    val courseProgress: CourseProgressWithLessonProgressProjection?
)
