/*
 * Describes one course: title and description as string-keyed maps, plus an image, level and
 * sub-level, status, sort order, lesson count and paid flag.
 */
package app.content.model

data class Course(
    val id: Int,
    val title: HashMap<String, String>,
    val description: HashMap<String, String>,
    val image: String,
    val englishLevel: EnglishLevel,
    val englishSubLevel: Int,
    val status: CourseStatus,
    val order: Int,
    val lessonCount: Int,
    val isPaid: Boolean
)
