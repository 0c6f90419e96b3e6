package app.data.entity.progress

/**
 * Data class, so copy() can change isPassed alone and keep the other fields.
 */
data class ExerciseProgressEntity(
    val id: Int,
    val lessonId: Int,
    val sectionId: Int,
    val isPassed: Boolean,
    val screenType: Int,
    val exercisePublishStatus: Int
)
