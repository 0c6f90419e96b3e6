package app.data.entity.progress

/**
 * Data class equals compares the title and description maps by their entries.
 */
data class CourseEntity(
    val id: Int,
    val title: HashMap<String, String>,
    val description: HashMap<String, String>,
    val image: String,
    val englishLevel: Int,
    val englishSubLevel: Int,
    val status: Int,
    val order: Int,
    val lessonCount: Int,
    val isPaid: Boolean
)
