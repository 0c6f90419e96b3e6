/*
 * Data class describing one course. Title and description are string-to-string maps. It also holds
 * an image, English level and sub-level, status, order, lesson count and a paid flag. Equality and
 * copy cover every field.
 */
package app.data.entity.progress

data class CourseEntity(
    @JvmField val id: Int,
    @JvmField val title: HashMap<String, String>,
    @JvmField val description: HashMap<String, String>,
    @JvmField val image: String,
    @JvmField val englishLevel: Int,
    @JvmField val englishSubLevel: Int,
    @JvmField val status: Int,
    @JvmField val order: Int,
    @JvmField val lessonCount: Int,
    @JvmField val isPaid: Boolean
)
