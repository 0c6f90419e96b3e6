/*
 * Exercises DatabaseDataSourceImpl over a fresh in-memory AppDatabase built with the app's
 * migrations and real mappers. setUp loads the threetenbp time-zone data before it builds the
 * database and the source, and tearDown closes the database, so each test starts from empty
 * tables. One test saves a user and reads it back with its premium checks. The other adds to a
 * per-day log and follows it through the step that removes it from the pending list.
 */
package app.data.database.datasource

import android.app.Application
import app.content.model.GoalLevel
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.Motivation
import app.content.model.User
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.database.AppDatabase
import learn.english.lango.domain.model.SystemLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

/** The DB data source over the real AppDatabase (in memory, with the app's migrations) and mappers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseDataSourceImplTest {

    private lateinit var db: AppDatabase
    private lateinit var source: DatabaseDataSourceImpl

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Loads the threetenbp zone rules from the Application before any date or time value
        // passes through the mappers.
        AndroidThreeTen.init(context)
        db = inMemoryDatabase(context)
        source = databaseSourceOver(db)
    }

    @After
    fun tearDown() = db.close()

    /**
     * Every field except isPaid is fixed, so two users built with the same flag compare equal,
     * which the read-back assertion relies on.
     */
    private fun user(isPaid: Boolean) = User(
        1, "Ann", "ann@example.org", true, isPaid, false, SystemLanguage.UKRAINIAN, Motivation.TRAVEL,
        LanguageLevel.BEGINNER, Duration.ofMinutes(10), listOf(DayOfWeek.MONDAY), Duration.ofHours(19),
        LearningGoalsGrades(GoalLevel.TWO, GoalLevel.FIVE, GoalLevel.ONE, GoalLevel.TEN),
        SystemLanguage.ENGLISH, 20, null, listOf(3), false,
    )

    @Test
    fun savedUserIsReadBackAndPremiumComesFromIsPaid() = runBlocking {
        // With empty tables, no user is loaded and every premium check reads false.
        assertNull(source.loadLatestUnit())
        assertFalse(source.isUserPremium())

        source.updateExample(user(isPaid = false))
        assertFalse(source.hasPremium())
        // Saving the same user again replaces the row, so the paid flag now reads as premium.
        source.updateExample(user(isPaid = true))

        // Both saves use id 1, so a single user remains and it carries the second save's paid
        // flag.
        assertEquals(user(isPaid = true), source.loadLatestUnit())
        assertTrue(source.isUserPremium())
        assertTrue(source.hasPremiumAccess())
    }

    @Test
    fun dailyLogAddsUpPerDayAndOnlyUnsyncedLogsAreSent() = runBlocking {
        val day = LocalDate.of(2024, 5, 6)
        // Counts for the same day add up in one row (5 then 3 gives 8), and the reading time of 90
        // lands in that same row as 90 seconds.
        source.updateDailyWordsTrained(day, 5)
        source.updateDailyWordsTrained(day, 3)
        source.updateDailyReadingTime(day, 90)

        val log = source.loadAllCards().single()
        assertEquals(8, log.wordsTrained)
        assertEquals(Duration.ofSeconds(90), log.readingDuration)
        // Queried from the day before, the result lists the logged day itself.
        assertEquals(listOf(day), source.findByWord(day.minusDays(1)))

        // Once the server took it, the log is no longer pending but still counts for the week.
        source.deleteLessonsByIds(listOf(log.id))
        assertTrue(source.loadAllCards().isEmpty())
        assertEquals(listOf(day), source.findByWord(day))
    }
}
