/*
 * Opens the project's AppDatabase in memory with all fifteen migrations, 1→2 through 15→16,
 * registered, and checks DAOs and entity mappers against the live schema. One test saves a user
 * and reads it back through ProfileFromEntityMapper. Another stores a course with its lessons and
 * progress, maps it with CourseWithDataFromEntityMapper, and checks the cascade on delete. A third
 * inserts a dictionary word and updates its vocabulary row in place. A fresh database is built
 * before each test and closed after it, so no rows carry over.
 */
package learn.english.lango.data.database

import android.app.Application
import androidx.room.Room
import app.content.model.CourseStatus
import app.content.model.GoalLevel
import app.content.model.LearningGoalsGrades
import app.content.model.LanguageLevel
import app.content.model.Motivation
import app.content.model.User
import app.data.entity.progress.CourseEntity
import app.data.entity.progress.CourseProgressEntity
import app.data.entity.progress.LessonEntity
import app.data.entity.progress.LessonSectionEntity
import app.data.mapper.CourseProgressFromEntityMapper
import app.data.mapper.CourseWithDataFromEntityMapper
import app.data.mapper.ExerciseFromEntityMapper
import app.data.mapper.LessonFromEntityMapper
import app.data.mapper.LessonProgressFromEntityMapper
import app.data.mapper.LessonSectionFromEntityMapper
import app.data.mapper.ProfileFromEntityMapper
import app.data.mapper.ProfileToEntityMapper
import app.data.mapper.WordFromEntityMapper
import app.database.migration.AppMigrations
import app.vocabulary.entity.VocabularyWordEntity
import app.vocabulary.entity.WordEntity
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import learn.english.lango.domain.model.SystemLanguage
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * The real AppDatabase, built as AppDatabaseFactory builds it (its migrations added) but in memory:
 * Room finds the project's AppDatabase_Impl, creates the v16 schema from its SQL and validates it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Loads the time-zone data that the date-time values in the entities need.
        AndroidThreeTen.init(context)
        // A new in-memory database is created directly at the current version, so the registered
        // migrations are not run here. allowMainThreadQueries lets blocking calls and raw cursor
        // reads run on the test thread, which Robolectric treats as the main thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            .addMigrations(
                AppMigrations.MIGRATION_1_2, AppMigrations.MIGRATION_2_3, AppMigrations.MIGRATION_3_4,
                AppMigrations.MIGRATION_4_5, AppMigrations.MIGRATION_5_6, AppMigrations.MIGRATION_6_7,
                AppMigrations.MIGRATION_7_8, AppMigrations.MIGRATION_8_9, AppMigrations.MIGRATION_9_10,
                AppMigrations.MIGRATION_10_11, AppMigrations.MIGRATION_11_12, AppMigrations.MIGRATION_12_13,
                AppMigrations.MIGRATION_13_14, AppMigrations.MIGRATION_14_15, AppMigrations.MIGRATION_15_16,
            )
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * The same user differing only in isPaid, the fifth argument, so the second save can be told
     * apart from the first.
     */
    private fun user(isPaid: Boolean) = User(
        1, "Ann", "ann@example.org", true, isPaid, false, SystemLanguage.UKRAINIAN, Motivation.TRAVEL,
        LanguageLevel.BEGINNER, Duration.ofMinutes(10), listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), Duration.ofHours(19),
        LearningGoalsGrades(GoalLevel.TWO, GoalLevel.FIVE, GoalLevel.ONE, GoalLevel.TEN),
        SystemLanguage.ENGLISH, 20, null, listOf(3, 5), false,
    )

    @Test
    fun userRoundTripsThroughTheMappersAndPremiumIsReadFromIsPaid() = runBlocking {
        val users = db.getHistoryDao()
        val toEntity = ProfileToEntityMapper()
        // On an empty table both the latest user and hasData come back null.
        assertNull(users.getLatest())
        assertNull(users.hasData())

        users.insert(toEntity.map(user(isPaid = false)))
        // hasData follows isPaid of the stored user: false after the first save, true after the
        // update.
        assertEquals(false, users.hasData())
        // The second save of the same id is ignored by the insert and lands through the update.
        users.insertOrUpdate(toEntity.map(user(isPaid = true)))
        assertEquals(true, users.hasData())

        // Equality of the whole User shows every field survives the mapping in both directions,
        // lists included.
        assertEquals(user(isPaid = true), ProfileFromEntityMapper().map(users.getLatest()!!))
        // Still one row: insertOrUpdate replaced the user with id 1 instead of adding another.
        assertEquals(1, users.count())
    }

    @Test
    fun courseWithLessonsAndProgressReadsBackThroughTheViewAndMappers() = runBlocking {
        val title = hashMapOf("en" to "Travel")
        // Course 7 is written first so that lessons with course id 7 have a parent row, which the
        // cascade at the end depends on.
        db.getVoiceDao().insertAll(listOf(
            CourseEntity(7, title, hashMapOf("en" to "d"), "img", 2, 1, CourseStatus.PUBLISHED.id, 1, 2, true),
        ))
        val section = LessonSectionEntity(3, hashMapOf("en" to "s"), hashMapOf("en" to "sd"), "si")
        // Lessons are inserted out of order, 72 before 71, so the order the mapper returns must
        // come from the order values 1 and 2, not from insertion. Lesson 73 is a draft with order
        // 3 and no sections.
        db.getCourseDao().insertAll(listOf(
            LessonEntity(72, 7, title, title, listOf(section), "c", "p", "#fff", CourseStatus.PUBLISHED.id, 2, false),
            LessonEntity(71, 7, title, title, listOf(section), "c", "p", "#fff", CourseStatus.PUBLISHED.id, 1, true),
            LessonEntity(73, 7, title, title, emptyList(), "c", "p", "#fff", CourseStatus.DRAFT.id, 3, true),
        ))
        // Progress row for course 7, marked selected; getFlag(7) reads this flag back below.
        db.getGrammarDao().insert(CourseProgressEntity(7, isSelected = true))

        // getCount answers the course a lesson belongs to.
        assertEquals(7, db.getCourseDao().getCount(72))
        // Lesson 72's section list must read back equal to the one stored.
        assertEquals(listOf(section), db.getCourseDao().loadItems(7).first { it.id == 72 }.summary)
        assertEquals(true, db.getGrammarDao().getFlag(7))

        val lessonSections = LessonSectionFromEntityMapper()
        // The mapper tree is assembled by hand, with WordFromEntityMapper nested under the lesson
        // progress mapper.
        val mapper = CourseWithDataFromEntityMapper(
            ExerciseFromEntityMapper(),
            LessonFromEntityMapper(lessonSections),
            CourseProgressFromEntityMapper(LessonProgressFromEntityMapper(WordFromEntityMapper())),
        )
        // getCourse(7) loads the course together with its lessons and progress as one value for
        // the mapper.
        val course = mapper.map(db.getVoiceDao().getCourse(7))
        assertEquals(7, course.course.id)
        assertTrue(course.course.isPaid)
        // The draft lesson is dropped and the others come in their order.
        assertEquals(listOf(71, 72), course.lessons!!.map { it.id })
        // The progress row inserted earlier comes through with isSelected true.
        assertTrue(course.progress!!.isSelected)

        // Only course 7 exists, so this removes it and, through the cascade, lessons 71 to 73.
        db.getVoiceDao().deleteByIds(listOf(7))
        // Deleting the course cascades to its lessons.
        assertEquals(0, db.getCourseDao().getCount(72))
    }

    @Test
    fun vocabularyWordIsSavedAndItsStatusUpdatedInPlace() = runBlocking {
        val now = LocalDateTime.of(2024, 5, 1, 10, 0)
        // Dictionary word 11 is written first; the vocabulary row below uses the same id as its
        // word_id.
        db.getSentenceDao().insert(WordEntity(
            11, "go", setOf("went", "gone"), setOf("йти"), "verb", "ɡəʊ", null, null, null, null, false,
        ))
        val words = db.getTopicDao()
        // Room's insert returns the new rowid, and 11 here shows the row is keyed by the word id.
        assertEquals(11L, words.insert(VocabularyWordEntity(11, 1, 1, 0, now, now, null, false)))
        // Same word id with status 2, box 6 and is_synced true: the existing row must be
        // overwritten, not joined by a second one.
        words.insertOrUpdate(VocabularyWordEntity(11, 2, 6, 1, now, now.plusDays(1), now, true))

        // Read with raw SQL, so the stored columns are checked without the DAO's mapping; a
        // boolean true is stored as 1.
        db.openHelper.readableDatabase.query("SELECT status, box_num, is_synced FROM vocabulary_words WHERE word_id=?", arrayOf<Any>(11)).use {
            assertTrue(it.moveToFirst())
            assertEquals(2, it.getInt(0))
            assertEquals(6, it.getInt(1))
            assertEquals(1, it.getInt(2))
            // No second row exists for word 11.
            assertFalse(it.moveToNext())
        }
    }
}
