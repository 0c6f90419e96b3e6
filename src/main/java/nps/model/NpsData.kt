/*
 * Holds the state of one NPS survey or rate-us prompt and flattens it into analytics parameter
 * maps.
 */
package nps.model

import org.threeten.bp.LocalDate
import tech.torravel.npscore.models.NpsFeedbackSource
import tech.torravel.npscore.models.NpsGroup

data class NpsData(
    val latestSessionDate: LocalDate? = null,
    val currentDay: Int = -1,
    val wave: Int = -1,
    val rateUsTrigger: String? = null,
    val rating: Int? = null,
    val userToken: String? = null,
    val userEmail: String? = null,
    val feedbackSource: NpsFeedbackSource? = null,
    val feedback: String? = null,
    val wantToChat: Boolean? = null,
    val emailRequired: Boolean? = null,
    val emailTyped: Boolean? = null,
    val debugShowtime: Boolean = false
) {
    /**
     * group is computed once, at construction, from rating. It stays null when rating is null or
     * no NpsGroup range contains it. Otherwise the first matching group in declaration order wins.
     */
    val group: NpsGroup? = if (rating != null) {
        NpsGroup.values().find {
            rating in it.ratingRange
        }
    } else null

    /**
     * Null fields produce null pairs that filterNotNull drops, so only nps_day is always present.
     */
    fun toAnalyticsParams() = listOf(
        "nps_day" to currentDay,
        rating?.let { "score" to it },
        group?.let { "nps_group" to it.key },
        feedbackSource?.let { "source" to it.key },
        feedback?.let { "feedback_text" to it },
        wantToChat?.let { "ok_to_chat" to it },
        emailRequired?.let { "email_required" to it },
        emailTyped?.let { "email_typed" to it }
    ).filterNotNull().toMap()

    fun toRateUsParams() = listOf(
        "shown_day" to currentDay,
        rateUsTrigger?.let { "trigger" to it },
        rating?.let { "rate" to it }
    ).filterNotNull().toMap()
}
