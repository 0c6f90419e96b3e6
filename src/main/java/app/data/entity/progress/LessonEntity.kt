/*
 * Data class for one lesson of a course. Title and description are string maps, and the summary is
 * a list of LessonSectionEntity. It also holds images, a background colour stored as a string,
 * status, order and a paid flag. Equality compares the summary list element by element, since its
 * items are data classes.
 */
package app.data.entity.progress

data class LessonEntity(
    @JvmField val id: Int,
    @JvmField val courseId: Int,
    @JvmField val title: HashMap<String, String>,
    @JvmField val description: HashMap<String, String>,
    @JvmField val summary: List<LessonSectionEntity>,
    @JvmField val cardImage: String,
    @JvmField val previewImage: String,
    @JvmField val backgroundColor: String,
    @JvmField val status: Int,
    @JvmField val order: Int,
    @JvmField val isPaid: Boolean
)
