package app.domain.interactors

import android.app.Application
import androidx.room.Room
import app.data.database.datasource.DatabaseDataSourceImpl
import app.data.mapper.*
import app.data.repository.CoursesRepository
import app.data.repository.VocabularyRepository
import app.database.migration.AppMigrations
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
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            .addMigrations(
                AppMigrations.MIGRATION_1_2, AppMigrations.MIGRATION_2_3, AppMigrations.MIGRATION_3_4,
                AppMigrations.MIGRATION_4_5, AppMigrations.MIGRATION_5_6, AppMigrations.MIGRATION_6_7,
                AppMigrations.MIGRATION_7_8, AppMigrations.MIGRATION_8_9, AppMigrations.MIGRATION_9_10,
                AppMigrations.MIGRATION_10_11, AppMigrations.MIGRATION_11_12, AppMigrations.MIGRATION_12_13,
                AppMigrations.MIGRATION_13_14, AppMigrations.MIGRATION_14_15, AppMigrations.MIGRATION_15_16,
            )
            .build()
        val lessonProgress = LessonProgressFromEntityMapper(WordFromEntityMapper())
        val lessons = LessonFromEntityMapper(LessonSectionFromEntityMapper())
        val wordWithForms = WordWithFormsFromEntityMapper(WordFromEntityMapper2(), WordFormFromEntityMapper())
        val source = DatabaseDataSourceImpl(
            db, ProfileFromEntityMapper(), ProfileToEntityMapper(), StudyItemMapper(), ReferenceFromEntityMapper(),
            ContentToEntityMapper(), ContentFromEntityMapper(ChapterFromEntityMapper()), ContentWithTagsFromEntityMapper(),
            ContentToDomainMapper(), WordToEntityMapper(), ReadingSessionMapper(), ChapterMapper(), ChapterToEntityMapper(),
            VocabularyWordItemFromEntityMapper(WordFromEntityMapper2(), WordFormFromEntityMapper()),
            WordWithFormsAndStatusFromEntityMapper(wordWithForms), WordItemToEntityMapper(),
            VocabularyPhraseFromEntityMapper(PhraseFromEntityMapper()), WordOfTheDayToEntityMapper(),
            WordOfTheDayFromEntityMapper(WordFromEntityMapper2()), TranslationParagraphToEntityMapper(),
            ParagraphFromEntityMapper(), ChapterFromEntityMapper(), ChapterTranslationParagraphToEntityMapper(),
            ChapterParagraphMapper(), ChapterToEntityMapper2(), ExerciseToDomainMapper(), ExerciseMapper(),
            ExerciseFromEntityMapper(), CourseToEntityMapper(), lessons, LessonToEntityMapper(LessonSectionToEntityMapper()),
            CourseProgressToEntityMapper(), LessonProgressToEntityMapper(), ExerciseToEntityMapper(),
            CourseProgressFromEntityMapper(lessonProgress),
            CourseWithDataFromEntityMapper(ExerciseFromEntityMapper(), lessons, CourseProgressFromEntityMapper(lessonProgress)),
            LessonWithDataFromEntityMapper(lessons, lessonProgress), WordFromEntityMapper(), PhraseToEntityMapper(),
            PhraseItemToEntityMapper(), ParagraphMapper(), ParagraphToEntityMapper(), WordFormToEntityMapper(),
        )
        this.db = db
        courses = CoursesRepository(unused(), source, unused())
        vocabulary = VocabularyRepository(source, unused(), unused())
    }

    @After
    fun tearDown() {
        db.close()
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw AssertionError("not used here: ${method.name}")
    } as T

    private fun sql(statement: String, vararg args: Any) = db.openHelper.writableDatabase.execSQL(statement, args)

    @Test
    fun wordAndPhraseAreAddedToTheVocabularyThenTheirStatusIsUpdated() = runBlocking {
        sql("INSERT INTO word_translation (id, lemma, forms, translations, is_train_with_image) VALUES (?, 'go', '', '', 0)", 7)
        sql("INSERT INTO phrases (id, phrase, translation) VALUES (?, 'go on', '')", 8)
        val insertOrUpdate = InsertOrUpdateVocabularyItemInteractor(vocabulary)
        val isWordInVocabulary = VocabularyInteractor(vocabulary)
        val isPhraseInVocabulary = IsPhraseInVocabularyInteractor(vocabulary)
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
            sql("INSERT INTO lessons_progress VALUES (?, 1, 0, 0, 1, 2)", lesson)
            sql("INSERT INTO exercises_progress VALUES (?, ?, 1, 0, 1, 2)", lesson * 10, lesson)
            sql("INSERT INTO exercises_progress VALUES (?, ?, 1, 0, 1, 2)", lesson * 10 + 1, lesson)
        }
        val progress = CoursesRepositoryHolder3(courses)
        val db = db.openHelper.readableDatabase
        fun isSynced(lesson: Int) = db.query("SELECT is_synced FROM lessons_progress WHERE lesson_progress_id=$lesson")
            .use { it.moveToFirst(); it.getInt(0) == 1 }

        SetExerciseAsPassedInteractor(courses)(SetExerciseAsPassedInteractor.Params(10, 100))
        SetExerciseAsPassedInteractor(courses)(SetExerciseAsPassedInteractor.Params(11, 110))
        assertEquals(mapOf(100 to true, 101 to false), progress(10).associate { it.id to it.isPassed })
        assertFalse(isSynced(10))

        ResetProgressForLessonExercisesInteractor(courses).resetProgressForLessonExercises(10)
        assertEquals(listOf(false, false), progress(10).map { it.isPassed })
        assertEquals(listOf(true, false), progress(11).map { it.isPassed })
    }
}
