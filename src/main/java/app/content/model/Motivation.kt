/*
 * Lists four learning motivations, each tying an API string key to a drawable, a title string and
 * a settings title string resource; fromApiKey turns a key back into a value.
 */
package app.content.model

import learn.english.lango.huawei.R

enum class Motivation(
    val apiKey: String,
    val drawableResId: Int,
    val titleRes: Int,
    val settingsTitleRes: Int
) {
    CAREER("career", R.drawable.img_motivation_career, R.string.career_title, R.string.settings_career_title),
    STUDY("study", R.drawable.img_motivation_study, R.string.study_title, R.string.settings_study_title),
    TRAVEL("travel", R.drawable.img_motivation_travel, R.string.travel_title, R.string.settings_travel_title),
    CULTURE("culture", R.drawable.img_motivation_culture, R.string.culture_title, R.string.settings_culture_title);

    /**
     * Analytics reuse the API key, so changing an apiKey also changes the id reported for that
     * motivation.
     */
    val analyticsId: String get() = apiKey

    companion object {
        fun fromApiKey(apiKey: String): Motivation {
            // Matching is exact and case-sensitive, so "Travel" or any unlisted key falls back to
            // CAREER.
            return values().find { it.apiKey == apiKey } ?: CAREER
        }
    }
}
