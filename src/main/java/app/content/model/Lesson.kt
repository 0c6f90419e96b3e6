/*
 * Holds one lesson of a course: text maps keyed by string, images, color, summary sections,
 * status, order and a paid flag.
 */
package app.content.model

data class Lesson(
    val id: Int,
    val courseId: Int,
    val title: HashMap<String, String>,
    val description: HashMap<String, String>,
    val cardImage: String,
    val previewImage: String,
    val backgroundColor: String,
    val summary: List<LessonSection>,
    val status: CourseStatus,
    val order: Int,
    val isPaid: Boolean,
) {
    /* The names the lesson preview reads. */
    val color: String get() = backgroundColor
    /**
     * Reads previewImage, not cardImage; each alias only re-reads its field, so both names always
     * agree.
     */
    val image: String get() = previewImage
    val titleMap: HashMap<String, String> get() = title
    val descriptionMap: HashMap<String, String> get() = description
}
