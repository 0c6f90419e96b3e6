/*
 * Decodes lesson item type ids; any id other than 1 falls back to EXERCISE.
 */
package app.domain.model

enum class LessonItemType(val id: Int) {
    INFO(1),
    EXERCISE(2)
    ;

    companion object {
        fun fromId(id: Int): LessonItemType {
            return entries.find { it.id == id } ?: EXERCISE
        }
        fun fromValue(value: Int) = fromId(value)
    }
}
