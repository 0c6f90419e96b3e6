/*
 * Records one day's reading duration and number of words trained, under an id.
 */
package app.content.model

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

data class DailyExerciseLog(
    val id: Int,
    val date: LocalDate,
    val readingDuration: Duration,
    val wordsTrained: Int
)
