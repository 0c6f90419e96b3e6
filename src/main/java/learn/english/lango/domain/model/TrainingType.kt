/*
 * Two training modes, each with a progress multiplier and an analytics title; LEARN and REVISE are
 * each other's opposite.
 */
package learn.english.lango.domain.model

enum class TrainingType(
    val wordsAmountToProgressMultiplier: Int,
    val analyticsTitle: String
) {
    LEARN(4, "learn"),
    REVISE(3, "revise");

    fun getOpposite(): TrainingType = if (this == LEARN) REVISE else LEARN

    @get:JvmName("oppositeType")
    val opposite: TrainingType get() = getOpposite()

    @JvmName("analyticsTitleOf")
    fun getAnalyticsTitle(): String = analyticsTitle
}
