/*
 * Derives a progress percent and a completed flag from reading and target minutes; both are
 * computed once, at construction.
 */
package app.content.model

data class DailyGoal(
    val readingMinutes: Long,
    val targetMinutes: Long
) {
    /**
     * 15 of 20 minutes gives 75, 30 of 20 gives 150 because nothing caps it, and float division by
     * a zero target gives no exception.
     */
    val progressPercent: Int = (readingMinutes.toFloat() / targetMinutes * 100).toInt()
    val completed: Boolean = readingMinutes >= targetMinutes
}
