/*
 * Lists the user profile fields shown in settings, and each field holds the string resource for
 * its title.
 */
package learn.english.lango.presentation.home.settings.model

import androidx.annotation.StringRes
import learn.english.lango.huawei.R

enum class UserField(@StringRes val titleRes: Int) {
    Email(R.string.settings_email), NativeLanguage(R.string.settings_native_language), Motivation(R.string.settings_language_goal), LanguageLevel(
        R.string.settings_level
    ),
    LessonDuration(R.string.settings_daily_reading_goal), LessonSchedule(R.string.settings_lesson_schedule), BookGenres(

        R.string.settings_book_genres
    ),
    ArticleThemes(R.string.settings_article_themes)
    ;

    // Other names of the same fields, used by the edit screen.
    companion object {
        /**
         * Each alias is the very same constant, so == and when treat MotivationalGoal and
         * Motivation alike, and values() gains no extra entries.
         */
        val MotivationalGoal = Motivation
        val Weekdays = LessonSchedule
        val Genres = BookGenres
        val Themes = ArticleThemes
    }
}
