package app.content.model

/**
 * One entry per id: date, reading duration and number of words trained.
 */
data class DailyExerciseLog(
    val id: Int,
    val date: q0.f.a.d_2,
    val readingDuration: q0.f.a.b,
    val wordsTrained: Int
)
