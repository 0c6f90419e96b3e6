/*
 * Data class recording whether one exercise is passed, tied to its lesson and section ids, along
 * with its screen type and publish status.
 */
package app.data.entity.progress

data class ExerciseProgressEntity(
    @JvmField val id: Int,
    @JvmField val lessonId: Int,
    @JvmField val sectionId: Int,
    @JvmField val isPassed: Boolean,
    @JvmField val screenType: Int,
    @JvmField val exercisePublishStatus: Int
)
