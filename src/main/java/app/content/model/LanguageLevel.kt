/*
 * Lists four proficiency levels, each with an API key, an integer key, image, title, content-level
 * and subtitle strings, an analytics label and an indicator drawable. The companion maps keys back
 * to a level by a linear search over values(). Lookups never return null.
 */
package app.content.model

import learn.english.lango.huawei.R

enum class LanguageLevel(
        val apiKey: String,
        val intKey: Int,
        val drawableResId: Int,
        val titleRes: Int,
        val contentLevelRes: Int,
        val subtitleRes: Int,
        val analyticsId: String,
        val indicatorDrawableResId: Int
) {

    NEWBIE(
        "newbie",
        1,
        R.drawable.img_lang_level_newbie,
        R.string.newbie_title,
        R.string.content_level_newbie,
        R.string.newbie_subtitle,
        "newbie (A1)",
        R.drawable.ic_level_indicator_newbie
    ),

    BEGINNER(
        "beginner",
        2,
        R.drawable.img_lang_level_beginner,
        R.string.beginner_title,
        R.string.content_level_beginner,
        R.string.beginner_subtitle,
        "beginner (A2)",
        R.drawable.ic_level_indicator_beginner
    ),

    INTERMEDIATE(
        "intermediate",
        3,
        R.drawable.img_lang_level_intermediate,
        R.string.intermediate_title,
        R.string.content_level_intermediate,
        R.string.intermediate_subtitle,
        "intermediate (B1)",
        R.drawable.ic_level_indicator_intermediate
    ),

    UPPER_INTERMEDIATE(
        "upper_intermediate",
        4,
        R.drawable.img_lang_level_upper_intermediate,
        R.string.upper_intermediate_title,
        R.string.content_level_upper_intermediate,
        R.string.upper_intermediate_subtitle,
        "upper Intermediate (B2)",
        R.drawable.ic_level_indicator_upper_intermediate
    );

    companion object {

        // Unknown keys fall back to INTERMEDIATE
        fun fromApiKey(key: String): LanguageLevel {
            // Matching is exact and case-sensitive, so "Newbie" also falls back to INTERMEDIATE.
            return values().firstOrNull { it.apiKey == key } ?: INTERMEDIATE
        }

        /**
         * Matches on intKey, which runs from 1 to 4 here. For example, 2 yields BEGINNER, while 0
         * or 5 match nothing and yield INTERMEDIATE.
         */
        fun fromIntKey(key: Int): LanguageLevel {
            return values().firstOrNull { it.intKey == key } ?: INTERMEDIATE
        }
    }
}
