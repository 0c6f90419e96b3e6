/*
 * Maps numeric ids to the two lesson sections. fromId and fromValue both fall back to VOCABULARY
 * for an unknown id such as 3.
 */
package app.content.model

/**
 * Sections of a lesson, identified by [id].
 */
enum class LessonSection2(val id: Int) {
    VOCABULARY(id = 1),
    STORY(id = 2);

    companion object {
        @JvmField
        val supportedSections: List<LessonSection2> = listOf(VOCABULARY, STORY)
        fun fromId(id: Int) = values().find { it.id == id } ?: VOCABULARY
        fun fromValue(value: Int) = fromId(value)
    }
}
