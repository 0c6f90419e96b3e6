package app.data.entity.progress

/**
 * Holds only id and isSelected; data class equality covers both fields.
 */
data class CourseProgressEntity(
    val id: Int,
    val isSelected: Boolean
)
