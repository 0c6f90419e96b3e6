/*
 * Maps numeric ids to course statuses; fromValue only forwards to fromId, so both give the same
 * result.
 */
package app.content.model

enum class CourseStatus(val id: Int) {
    DRAFT(1),
    PUBLISHED(2),
    INACTIVE(3),
    ACTIVE(4),
    IN_DEVELOPMENT(5);

    companion object {
        fun fromId(id: Int): CourseStatus {
            // An unknown id such as 9 resolves to INACTIVE instead of throwing.
            return values().find { it.id == id } ?: INACTIVE
        }
        fun fromValue(value: Int) = fromId(value)
        
        @JvmField
        val SUPPORTED_STATUSES = listOf(PUBLISHED, IN_DEVELOPMENT)
    }
}
