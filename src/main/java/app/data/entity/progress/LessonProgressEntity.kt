package app.data.entity.progress

/**
 * All six fields take part in equality, including isSynced and exercisePublishStatus.
 */
data class LessonProgressEntity(
    val lessonId: Int,
    val courseId: Int,
    val isSelected: Boolean,
    val isCompleted: Boolean,
    val isSynced: Boolean,
    val exercisePublishStatus: Int
)
