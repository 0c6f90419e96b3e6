package app.data.entity.progress

/**
 * equals and hashCode compare the summary list and the maps by their contents.
 */
data class LessonEntity(
    val id: Int,
    val courseId: Int,
    val title: HashMap<String, String>,
    val description: HashMap<String, String>,
    val summary: List<LessonSectionEntity>,
    val cardImage: String,
    val previewImage: String,
    val backgroundColor: String,
    val status: Int,
    val order: Int,
    val isPaid: Boolean
)
