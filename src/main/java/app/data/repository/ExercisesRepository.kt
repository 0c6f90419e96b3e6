/*
 * Lists the weekdays of the current week that have word trainings, taking the week's start from
 * the saved system language's locale.
 */
package app.data.repository

import app.data.database.datasource.VocabularyRepository
import app.data.prefs.UserPreferences
import learn.english.lango.data.network.datasource.NetworkDataSource
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters.previousOrSame
import org.threeten.bp.temporal.WeekFields

class ExercisesRepository(
    val networkDataSource: NetworkDataSource,
    val databaseDataSource: VocabularyRepository,
    val prefsDataSource: UserPreferences
) {

    suspend fun getCurrentWeekDaysWithWordsTrainings(): List<DayOfWeek> {
        val locale = prefsDataSource.getCurrentSystemLanguage().locale
        val week = WeekFields.of(locale)
        // previousOrSame keeps today if it is already the first day; e.g. with Monday first, a
        // Thursday maps back to that week's Monday.
        val startOfWeek = LocalDate.now()
            .with(previousOrSame(week.firstDayOfWeek))

        // Each record found becomes its weekday, and repeated weekdays are kept.
        return databaseDataSource.findByWord(startOfWeek)
            .map { it.dayOfWeek }
    }
}
