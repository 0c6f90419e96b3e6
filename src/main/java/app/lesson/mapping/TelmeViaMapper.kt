/*
 * Turns a CourseWithData into a CourseUIWrapper for display. Lessons are dropped if no summary
 * section is supported or their status is unsupported. Each kept lesson gets a 0–100 progress from
 * its matching progress record. The course progress is the plain average of those lesson values.
 * The suspend map only delegates to mapPreview, which does all the work synchronously.
 */
package app.lesson.mapping

import app.content.model.CourseStatus
import app.content.model.CourseWithData
import app.content.model.LessonSection2
import app.courses.ui.CourseUIWrapper
import app.courses.ui.LessonUIWrapper
import app.mapper.Mapper

class TelmeViaMapper : Mapper<CourseWithData, CourseUIWrapper> {

    override suspend fun map(input: CourseWithData): CourseUIWrapper {
        return mapPreview(input)
    }

    fun mapPreview(input: CourseWithData): CourseUIWrapper {
        val lessonsUI = input.lessons?.mapNotNull { lesson ->
            val isSupportedLesson = lesson.summary.any { it.section in LessonSection2.supportedSections }
            if (!isSupportedLesson) return@mapNotNull null
            // Progress is matched by lesson id; a lesson with no record gets progress 0 and is not
            // selected.
            val lessonProgress = input.progress?.lessons?.firstOrNull { it.id == lesson.id }
            if (lesson.status in CourseStatus.SUPPORTED_STATUSES) {
                val progressValue = lessonProgress?.let {
                    if (lessonProgress.isCompleted) return@let 100f
                    val exercisesInLesson = lessonProgress.exercises.filter {
                        it.section in LessonSection2.supportedSections &&
                                it.publishStatus in CourseStatus.SUPPORTED_STATUSES
                    }

                    if (exercisesInLesson.isEmpty()) return@let 0f
                    val passedExercisesCount = exercisesInLesson.count { it.isPassed }
                    // Example: 3 of 4 qualifying exercises passed gives 3f / 4 * 100 = 75f, while
                    // a completed lesson returns 100 before exercises are counted.
                    return@let passedExercisesCount.toFloat() / exercisesInLesson.size * 100
                } ?: 0f
                val inProgress = lessonProgress?.isSelected ?: false
                LessonUIWrapper(
                    lesson = lesson,
                    progress = progressValue,
                    isSelected = inProgress
                )
            } else null
        }

        val course = input.course
        val isSelected = input.progress?.isSelected ?: false

        // Unweighted mean over the kept lessons: lessons at 100 and 50 give 75, and a null or
        // empty lesson list gives 0.
        val averageProgress = lessonsUI?.let { lessons ->
            if (lessons.isEmpty()) 0.0 else lessons.sumOf { it.progress.toDouble() } / lessons.size
        }?.toFloat() ?: 0f

        return CourseUIWrapper(
            course = course,
            isSelected = isSelected,
            progress = averageProgress,
            lessons = lessonsUI ?: emptyList()
        )
    }
}
