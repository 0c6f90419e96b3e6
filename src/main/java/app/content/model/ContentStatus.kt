package app.content.model

/**
 * The statuses of content in the system
 */
enum class ContentStatus(val id: Int) {
    /**
     * The ids are fixed values, not ordinals; keep them when reordering.
     */
    DRAFT(1),
    PUBLISHED(5),
    INACTIVE(3),
    ACTIVE(7);

    companion object {
        /**
         * Available statuses which could be represented by the app
         */
        val SUPPORTED_STATUSES: List<ContentStatus> = listOf(PUBLISHED)

        /**
         * Unknown ids fall back to ACTIVE instead of failing.
         */
        fun fromId(id: Int) = values().find { it.id == id } ?: ACTIVE
    }
}
