/*
 * Data class pairing a course id with whether that course is selected.
 */
package app.data.entity.progress

data class CourseProgressEntity(
    @JvmField val id: Int,
    @JvmField val isSelected: Boolean
)
