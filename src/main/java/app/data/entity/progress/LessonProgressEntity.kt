/*
 * Data class for one lesson's progress within a course. It holds selected, completed and synced
 * flags plus the exercise publish status.
 */
package app.data.entity.progress

data class LessonProgressEntity(
    @JvmField val lessonId: Int,
    @JvmField val courseId: Int,
    @JvmField val isSelected: Boolean,
    @JvmField val isCompleted: Boolean,
    @JvmField val isSynced: Boolean,
    @JvmField val exercisePublishStatus: Int
)
