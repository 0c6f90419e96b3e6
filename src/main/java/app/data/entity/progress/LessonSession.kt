package app.data.entity.progress

/**
 * lessonId defaults to null, so a session may name only its course.
 */
class LessonSession(
    val lessonId: Int? = null,

    val courseId: Int,

    val sessionTime: q0.f.a.e
)
