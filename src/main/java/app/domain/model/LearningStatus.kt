/*
 * Defines word learning states, each with a stored code, a box number and an analytics label.
 */
package app.domain.model

enum class LearningStatus(
    val status: Int,
    val box: Int,
    val actionAnalyticsTitle: String,
) {
    DELETED(0, 0, "delete"),
    LEARNING(1, 1, "to_learn"),
    LEARNED(2, 6, "i_know");

    companion object {
        /**
         * Null or unknown codes, including 0, yield DELETED.
         */
        fun fromCode(code: Int?): LearningStatus {
            return when (code) {
                LEARNING.status -> LEARNING
                LEARNED.status -> LEARNED
                else -> DELETED
            }
        }
    }
}

fun LearningStatus.getActionAnalyticsTitle(): String = actionAnalyticsTitle
