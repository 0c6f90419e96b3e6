/*
 * Drives the Vocabulary tab's view model against an in-memory Room database and a freshly
 * initialised WorkManager. Any collaborator it does not need is a proxy that fails on every call.
 * Setup builds the database and the shared repository before each test, and teardown closes the
 * database and resets WorkManager. The test seeds two words through SQL and the insert interactor,
 * then advances the main looper until the view model's LiveData settles. It marks one word learned
 * and checks both the stored row and the queued unique sync work.
 */
package app.home.vocabulary

import app.data.database.datasource.databaseSourceOver
import app.data.database.datasource.inMemoryDatabase
import android.app.Application
import android.content.IntentFilter
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.AnalyticsManager
import app.data.repository.CurrentDateRepository
import app.data.repository.VocabularyRepository
import app.di.resetWorkManager
import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.interactors.VocabularyFlowProvider
import app.domain.interactors.VocabularySyncTrigger
import app.domain.interactors.WordsOfTheDayInteractor
import app.domain.model.LearningStatus
import base.utils.CurrentDateObserver
import base.utils.NetworkConnectivityChecker
import com.jakewharton.threetenabp.AndroidThreeTen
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The Vocabulary tab's view model over the app's database (in memory) and WorkManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VocabularyViewModelTest {

    /**
     * Recreated in setUp and closed in tearDown; sql() and the final query read it directly.
     */
    private lateinit var db: AppDatabase
    /**
     * One repository is shared by every collaborator built here, so the flows, the view model and
     * the insert interactor all see the same rows.
     */
    private lateinit var vocabulary: VocabularyRepository

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // ThreeTen's time-zone data must be loaded before the code under test uses any ThreeTen
        // date type.
        AndroidThreeTen.init(context)
        db = inMemoryDatabase(context)
        val source = databaseSourceOver(db)
        // Both other dependencies are proxies that throw on any call, so the test fails loudly if
        // this path reaches them.
        vocabulary = VocabularyRepository(source, unused(), unused())
    }

    @After
    fun tearDown() {
        db.close()
        // WorkManager is a process-wide singleton; resetting it lets workManager() initialise it
        // again in the next test.
        resetWorkManager()
    }

    /**
     * Builds a JDK dynamic proxy whose every method throws an AssertionError naming that method;
     * Proxy can only implement interfaces, so T must be one.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw AssertionError("not used here: ${method.name}")
    } as T

    /**
     * The vararg array is passed whole as bind arguments, so each ? takes one value in order, such
     * as 7 for the first word's id.
     */
    private fun sql(statement: String, vararg args: Any) = db.openHelper.writableDatabase.execSQL(statement, args)

    /** Runs the main looper until the condition holds; the flows work on background dispatchers. */
    private fun awaitMain(condition: () -> Boolean) {
        // A ten-second ceiling: the assertion inside the loop fails the test instead of letting it
        // spin forever.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // Runs the tasks the background flows have posted to the main thread, such as LiveData
            // updates; the short sleep gives those dispatchers time to emit.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun workManager(): WorkManager {
        val context = RuntimeEnvironment.getApplication()
        // WorkManager.initialize throws if WorkManager is already initialised, so the reset must
        // come first.
        resetWorkManager() // the test app's startup may have initialised it already
        WorkManager.initialize(context, Configuration.Builder().build())
        return WorkManager.getInstance(context)
    }

    @Test
    fun listsTheSavedWordsThenIKnowMovesAWordToLearnedAndQueuesTheSync() {
        // The word rows must exist before vocabulary entries refer to them; ids 7 and 9 are the
        // ones the later checks look up.
        sql("INSERT INTO word_translation (id, lemma, forms, translations, is_train_with_image) VALUES (?, 'go', '', '', 0)", 7)
        sql("INSERT INTO word_translation (id, lemma, forms, translations, is_train_with_image) VALUES (?, 'run', '', '', 0)", 9)
        val insertOrUpdate = InsertOrUpdateVocabularyItemInteractor(vocabulary)
        // The interactor suspends, and runBlocking makes both inserts finish before the view model
        // is built.
        runBlocking {
            insertOrUpdate(InsertOrUpdateVocabularyItemInteractor.Params(7, LearningStatus.LEARNING, VocabularyItemType.Word))
            insertOrUpdate(InsertOrUpdateVocabularyItemInteractor.Params(9, LearningStatus.LEARNING, VocabularyItemType.Word))
        }
        val context = RuntimeEnvironment.getApplication()
        // Only the connectivity checker and the date observer are real; the two proxies throw if
        // the flows ever reach those dependencies.
        val dates = CurrentDateRepository(unused(), NetworkConnectivityChecker(context), CurrentDateObserver(context, IntentFilter()), unused())
        val workManager = workManager()
        val viewModel = VocabularyViewModel(
            VocabularyFlowProvider(vocabulary, dates), WordsOfTheDayInteractor(vocabulary, dates), insertOrUpdate,
            VocabularySyncTrigger(workManager), AnalyticsManager(context, emptyList(), null),
        )
        // LiveData sources only run while observed, and these empty observers keep both values
        // updating.
        viewModel.vocabularyItems.observeForever { }
        viewModel.actionButtonsState.observeForever { }

        // The list and the button state come from separate sources, so the wait needs both before
        // any assertion.
        awaitMain { viewModel.vocabularyItems.value?.size == 2 && viewModel.actionButtonsState.value != null }
        assertEquals(setOf("go", "run"), viewModel.vocabularyItems.value!!.map { it.text }.toSet())
        // Two words in LEARNING status give the learn button a badge of 2.
        assertEquals(2, viewModel.actionButtonsState.value!!.learnButtonBadgeNumber)

        // "I know" from the word options sheet, then the tab is left.
        val go = viewModel.vocabularyItems.value!!.first { it.id == 7 }
        viewModel.updateItemStatus(go, LearningStatus.LEARNED)
        // The list and the badge update separately, so each gets its own wait; the badge drops
        // from 2 to 1 once go leaves LEARNING.
        awaitMain { viewModel.vocabularyItems.value!!.first { it.id == 7 }.status == LearningStatus.LEARNED }
        awaitMain { viewModel.actionButtonsState.value!!.learnButtonBadgeNumber == 1 }
        viewModel.scheduleSync()

        // Saved locally as not yet synced, and the upload is queued.
        db.openHelper.readableDatabase.query("SELECT is_synced FROM vocabulary_words WHERE word_id = 7").use {
            assertTrue(it.moveToFirst())
            // The change is stored locally with is_synced not equal to 1 before any upload runs.
            assertFalse(it.getInt(0) == 1)
        }
        // Exactly one entry under this unique work name shows the sync was queued once.
        assertEquals(1, workManager.getWorkInfosForUniqueWork("vocabulary_sync_one_time").get().size)
    }
}
