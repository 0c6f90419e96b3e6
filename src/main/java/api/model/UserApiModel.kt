/*
 * Describes a user profile as the server returns it in JSON. Gson maps each snake_case key named
 * in @SerializedName onto the matching camelCase property, so renaming a Kotlin property leaves
 * the wire format unchanged.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Only name, email, isEmailConfirmed, tags and recommendedBook are nullable. The learning
 * settings, such as lessonWeekdays as a list of strings and the four goal values, are typed as
 * always present. As a data class, its equality and copy cover every field.
 */
data class UserApiModel(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("is_email_confirmed")
        val isEmailConfirmed: Boolean?,
        @SerializedName("is_trial")
        val isTrial: Boolean,
        @SerializedName("is_paid")
        val isPaid: Boolean,
        @SerializedName("native_language")
        val nativeLanguage: String,
        @SerializedName("motivation")
        val motivation: String,
        @SerializedName("lang_level")
        val langLevel: String,
        @SerializedName("lesson_duration")
        val lessonDuration: Int,
        @SerializedName("lesson_weekdays")
        val lessonWeekdays: List<String>,
        @SerializedName("lesson_time")
        val lessonTime: Int,
        @SerializedName("goal_reading")
        val goalReading: Int,
        @SerializedName("goal_writing")
        val goalWriting: Int,
        @SerializedName("goal_listening")
        val goalListening: Int,
        @SerializedName("goal_speaking")
        val goalSpeaking: Int,
        @SerializedName("target_language")
        val targetLanguage: String,
        @SerializedName("vocab_daily_goal")
        val vocabDailyGoal: Int,
        @SerializedName("tags")
        val tags: List<Int>?,
        @SerializedName("recommended_book")
        val recommendedBook: Int?
)
