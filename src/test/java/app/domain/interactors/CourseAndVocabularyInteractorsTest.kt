/*
 * Runs the course and vocabulary interactors against CoursesRepository and VocabularyRepository,
 * built over the DB source on a fresh in-memory AppDatabase. Each test first inserts the rows it
 * needs with raw SQL, then calls the interactors and reads their effect back through other
 * interactors or straight from the tables. The repositories' other dependencies are proxies that
 * throw on any call, so the test fails loudly if a path reaches them. setUp must run before sql,
 * which writes through db.
 */
package app.domain.interactors

import app.data.database.datasource.databaseSourceOver
import app.data.database.datasource.inMemoryDatabase
import android.app.Application
import app.data.repository.CoursesRepository
import app.data.repository.VocabularyRepository
import com.jakewharton.threetenabp.AndroidThreeTen
import app.domain.model.LearningStatus
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.database.AppDatabase
import learn.english.lango.domain.model.vocabulary.VocabularyItemType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The interactors over the real repositories and the DB source on the app's database (in memory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseAndVocabularyInteractorsTest {

    private lateinit var db: AppDatabase
    private lateinit var courses: CoursesRepository
    private lateinit var vocabulary: VocabularyRepository

    /** The DB source as in DatabaseDataSourceImplTest; these jobs use neither the network nor the prefs. */
    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        AndroidThreeTen.init(context)
        // The database is built in a local variable to create the source, then stored in the field
        // that sql writes through and tearDown closes.
        val db = inMemoryDatabase(context)
        val source = databaseSourceOver(db)
        this.db = db
        courses = CoursesRepository(unused(), source, unused())
        vocabulary = VocabularyRepository(source, unused(), unused())
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Builds a java.lang.reflect.Proxy for T in which every method throws an AssertionError naming
     * that method. T must be an interface, since Proxy can only implement interfaces.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw AssertionError("not used here: ${method.name}")
    } as T

    /**
     * Runs a statement on the writable database with bound arguments, for setup rows written
     * straight into the tables.
     */
    private fun sql(statement: String, vararg args: Any) = db.openHelper.writableDatabase.execSQL(statement, args)

    @Test
    fun wordAndPhraseAreAddedToTheVocabularyThenTheirStatusIsUpdated() = runBlocking {
        // Only the word id 7 and phrase id 8 are checked later; the other columns get empty text
        // and 0.
        sql("INSERT INTO word_translation (id, lemma, forms, translations, is_train_with_image) VALUES (?, 'go', '', '', 0)", 7)
        sql("INSERT INTO phrases (id, phrase, translation) VALUES (?, 'go on', '')", 8)
        val insertOrUpdate = InsertOrUpdateVocabularyItemInteractor(vocabulary)
        val isWordInVocabulary = VocabularyInteractor(vocabulary)
        val isPhraseInVocabulary = IsPhraseInVocabularyInteractor(vocabulary)
        // Before any insert, the word is not in the vocabulary.
        assertFalse(isWordInVocabulary(7))

        insertOrUpdate(InsertOrUpdateVocabularyItemInteractor.Params(7, LearningStatus.LEARNING, VocabularyItemType.Word))
        insertOrUpdate(InsertOrUpdateVocabularyItemInteractor.Params(8, LearningStatus.LEARNED, VocabularyItemType.Phrase))
        assertTrue(isWordInVocabulary(7))
        assertTrue(isPhraseInVocabulary(8))

        // The row is there now, so this is the update path; a deleted word is out of the vocabulary.
        insertOrUpdate(InsertOrUpdateVocabularyItemInteractor.Params(7, LearningStatus.DELETED, VocabularyItemType.Word))
        assertFalse(isWordInVocabulary(7))
        assertTrue(isPhraseInVocabulary(8))
    }

    @Test
    fun passedExerciseMarksOnlyItsLessonUnsyncedAndResetClearsTheLesson() = runBlocking {
        sql("INSERT INTO courses_progress (course_progress_id, is_selected) VALUES (?, 1)", 1)
        for (lesson in listOf(10, 11)) {
            // These rows are inserted by column position, so each value list must follow the
            // table's column order. Each lesson gets two exercises with ids lesson*10 and
            // lesson*10+1, so lesson 10 gets 100 and 101.
            sql("INSERT INTO lessons_progress VALUES (?, 1, 0, 0, 1, 2)", lesson)
            sql("INSERT INTO exercises_progress VALUES (?, ?, 1, 0, 1, 2)", lesson * 10, lesson)
            sql("INSERT INTO exercises_progress VALUES (?, ?, 1, 0, 1, 2)", lesson * 10 + 1, lesson)
        }
        // Called with a lesson id, CoursesRepositoryHolder3 returns that lesson's exercise
        // progress items, which carry an id and isPassed.
        val progress = CoursesRepositoryHolder3(courses)
        val db = db.openHelper.readableDatabase
        // Returns true only when the lesson's is_synced column holds 1; the query expects that row
        // to exist.
        fun isSynced(lesson: Int) = db.query("SELECT is_synced FROM lessons_progress WHERE lesson_progress_id=$lesson")
            .use { it.moveToFirst(); it.getInt(0) == 1 }

        // Each lesson gets one passed exercise, so the checks below show the change stays on
        // exercise 100 of lesson 10 and does not reach 101.
        SetExerciseAsPassedInteractor(courses)(SetExerciseAsPassedInteractor.Params(10, 100))
        SetExerciseAsPassedInteractor(courses)(SetExerciseAsPassedInteractor.Params(11, 110))
        assertEquals(mapOf(100 to true, 101 to false), progress(10).associate { it.id to it.isPassed })
        assertFalse(isSynced(10))

        // Resetting lesson 10 clears both of its exercises but leaves exercise 110 of lesson 11
        // passed.
        ResetProgressForLessonExercisesInteractor(courses).resetProgressForLessonExercises(10)
        assertEquals(listOf(false, false), progress(10).map { it.isPassed })
        assertEquals(listOf(true, false), progress(11).map { it.isPassed })
    }
}
