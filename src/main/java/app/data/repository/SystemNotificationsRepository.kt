/*
 * Returns the stored system notification data. It seeds that data once from the latest unit and
 * marks the seeding by setting the local notifications version to 2.
 */
package app.data.repository

import app.content.model.SystemNotificationData
import app.data.database.datasource.VocabularyRepository
import app.data.prefs.UserPreferences
import org.threeten.bp.LocalTime

class SystemNotificationsRepository(
    val databaseDataSource: VocabularyRepository,
    val prefsDataSource: UserPreferences
) {

    suspend fun getSystemNotifications(): List<SystemNotificationData> {
        val unit = databaseDataSource.loadLatestUnit()
        val currentCourseId = prefsDataSource.getLocalNotificationsVersion()
        val sentencesCourseId = 2

        return when {
            // Once the version is 2 and entries exist, they are returned without seeding again.
            currentCourseId == sentencesCourseId && databaseDataSource.loadSentences()
                .isNotEmpty() -> {
                databaseDataSource.loadSentences() // user has content to show
            }
            unit != null -> {
                // The unit's lesson time is read as seconds of the day; e.g. 34200 gives 09:30,
                // and a value outside one day makes ofSecondOfDay throw.
                val notificationTime = LocalTime.ofSecondOfDay(unit.lessonTime.seconds.toLong())
                val localization = SystemNotificationData(1, notificationTime)
                val apply = SystemNotificationData(2, LocalTime.NOON)
                databaseDataSource.restoreNotes(listOf(localization, apply))
                prefsDataSource.setLocalNotificationsVersion(sentencesCourseId)
                databaseDataSource.loadSentences()
            }
            else -> databaseDataSource.loadSentences()
        }
    }

}
