package app.content.model

/**
 * Title and description are string-keyed maps, and no default entry is chosen here.
 */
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
)
