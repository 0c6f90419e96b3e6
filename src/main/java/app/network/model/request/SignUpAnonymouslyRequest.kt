/*
 * Builds the JSON body for an anonymous sign-up. It is keyed by device_id and carries optional
 * advertising, push and onboarding answers, and its snake_case keys mirror those read back in
 * UserApiModel.
 */
package app.network.model.request

import api.model.SendPurchaseRequest
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * All fields are private, so other Kotlin code only builds and serializes this object. Onboarding
 * fields may be left null. purchaseData defaults to null, targetLanguage to
 * Locale.ENGLISH.language (the code "en") and vocabDailyGoal to 5, while tags must always be
 * passed, even as an empty list.
 */
data class SignUpAnonymouslyRequest(
    @SerializedName("device_id") private val deviceId: String,
    @SerializedName("idfa") private val idfa: String?,
    @SerializedName("appsflyer_id") private val appsflyerId: String?,
    @SerializedName("push_token") private val pushToken: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("native_language") private val nativeLanguage: String?,
    @SerializedName("motivation") private val motivation: String?,
    @SerializedName("lang_level") private val langLevel: String?,
    @SerializedName("lesson_duration") private val lessonDuration: Int?,
    @SerializedName("lesson_weekdays") private val lessonWeekdays: List<String>?,
    @SerializedName("lesson_time") private val lessonTime: Int?,
    @SerializedName("goal_reading") private val goalReading: Int?,
    @SerializedName("goal_writing") private val goalWriting: Int?,
    @SerializedName("goal_listening") private val goalListening: Int?,
    @SerializedName("goal_speaking") private val goalSpeaking: Int?,
    @SerializedName("purchase_data") private val purchaseData: SendPurchaseRequest? = null,
    @SerializedName("target_language") private val targetLanguage: String = Locale.ENGLISH.language,
    @SerializedName("vocab_daily_goal") private val vocabDailyGoal: Int = 5,
    @SerializedName("tags") private val tags: List<Int>,
    @SerializedName("recommended_book") private val recommendedBook: Int?,
)
