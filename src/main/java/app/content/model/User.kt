/*
 * Holds a user's profile as one immutable value: account flags, languages, level, lesson schedule,
 * goals, tags and sync status.
 */
package app.content.model

import learn.english.lango.domain.model.SystemLanguage
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration

data class User(
        val id: Int,
        val name: String?,
        val email: String?,
        val isEmailConfirmed: Boolean,
        val isPaid: Boolean,
        val isTrial: Boolean,
        val nativeLanguage: SystemLanguage,
        val motivation: Motivation,
        val languageLevel: LanguageLevel,
        val lessonDuration: Duration,
        val lessonWeekdays: List<DayOfWeek>,
        val lessonTime: Duration,
        val goalsGrades: LearningGoalsGrades,
        val targetLanguage: SystemLanguage,
        val vocabDailyGoal: Int,
        val recommendedBook: Int?,
        val tags: List<Int>,
        val isSynced: Boolean
) {
    /**
     * Only an alias that returns id.
     */
    val userId: Int get() = id
}
