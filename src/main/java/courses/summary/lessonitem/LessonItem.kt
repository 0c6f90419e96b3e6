package courses.summary.lessonitem

/** Super class for lesson items (phrases & words) */
sealed class LessonItem(
    /** Phrase or word text */
    val text: String,
    /** To check if item is checked or no */
    open val isChecked: Boolean,
    open val canBeChecked: Boolean
) {
    /** The checked flag under the name the summary screen reads. */
    val checked: Boolean get() = isChecked
}
