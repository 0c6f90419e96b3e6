/*
 * Records the date-time of a lesson session for a course. lessonId defaults to null, so a session
 * can be created without a lesson.
 */
package app.data.entity.progress

import org.threeten.bp.LocalDateTime

class LessonSession(
    @JvmField val lessonId: Int? = null,

    @JvmField val courseId: Int,

    @JvmField val sessionTime: LocalDateTime
)
