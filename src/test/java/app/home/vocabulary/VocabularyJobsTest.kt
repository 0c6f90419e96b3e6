/*
 * Drives the app end to end through MainActivity against a local StandInServer, checking the
 * Vocabulary tab's word options and words of the day together with the WorkManager jobs that sync
 * them. The server starts once for the class, before any App starts, because the app reads its
 * address at startup. After each test, Koin is stopped and WorkManager's static instances are
 * cleared so the next test's App starts fresh. Helpers read the database through Koin's
 * AppDatabase, find rows and the options sheet, tap options, and start queued work by hand, while
 * waitFor keeps pumping the main looper until a condition holds.
 */
package app.home.vocabulary

import app.di.startStandInForApp
import app.di.stopForApp
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.data.prefs.UserPreferences
import app.data.repository.VocabularyRepository
import app.di.anonymousToken
import app.di.resetWorkManager
import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.model.LearningStatus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.database.AppDatabase
import learn.english.lango.data.network.datasource.NetworkDataSource
import learn.english.lango.domain.model.vocabulary.VocabularyItemType
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.main.MainActivity
import learn.english.lango.workers.SyncWodsWorker
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The Vocabulary tab's word options and words of the day, synced by their workers with the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VocabularyJobsTest {

    companion object {
        /**
         * Reassigned in the first test when the server is restarted, so the AfterClass stop acts
         * on the running instance.
         */
        private lateinit var server: StandInServer

        /** Before the App starts, since the app reads the server's address as it starts. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStandInForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stopForApp()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
    }

    private fun waitFor(what: String, detail: () -> Any? = { null }, condition: () -> Boolean) {
        // The deadline is 20 seconds after the call. Each turn runs queued main-looper tasks for
        // 50 ms, then sleeps 20 ms so work on other threads can progress. Once the deadline
        // passes, check throws with the optional detail appended.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what ${detail() ?: ""}" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * Taken from the running App's Koin graph, so it holds what the screens and workers wrote.
     */
    private fun db() = GlobalContext.get().get<AppDatabase>()

    /** word id -> (status, is_synced) of the vocabulary's words in the database. */
    private fun savedWords(): Map<Int, Pair<Int, Int>> =
        db().openHelper.readableDatabase.query("SELECT word_id, status, is_synced FROM vocabulary_words").use {
            // Reads rows until the cursor runs out, keyed by word id; each value pair is (status,
            // is_synced).
            generateSequence { if (it.moveToNext()) it.getInt(0) to (it.getInt(1) to it.getInt(2)) else null }.toMap()
        }

    private fun MainActivity.selectTab(id: Int) {
        // Selecting the item fires the navigation listener, and idling the looper lets the
        // fragment switch finish.
        findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = id
        ShadowLooper.idleMainLooper()
    }

    /** The shown word rows, by their text. */
    private fun MainActivity.rows(): Map<String, View> {
        // Only rows the RecyclerView has laid out as children are included, keyed by their
        // lower-cased word; if the list is absent, the result is an empty map.
        val list = findViewById<RecyclerView>(R.id.rvWords) ?: return emptyMap()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tvWord)!!.text.toString().lowercase() }
    }

    /** The word options sheet, shown from the Vocabulary tab's own fragment manager. */
    private fun MainActivity.optionsSheet(): Fragment? = find(supportFragmentManager.fragments)

    /**
     * Searches depth-first through nested child fragment managers for the fragment tagged
     * dialog_options, because the sheet may be added by a nested fragment's manager rather than
     * the activity's.
     */
    private fun find(fragments: List<Fragment>): Fragment? =
        fragments.firstNotNullOfOrNull { if (it.tag == "dialog_options") it else find(it.childFragmentManager.fragments) }

    private fun MainActivity.chooseOption(word: String, option: Int) {
        // Taps on the list closer than 300 ms apart count once.
        Thread.sleep(350)
        // Moves both the wall clock and the looper's clock past the 300 ms window, so the tap
        // below is not swallowed.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS)
        rows().getValue(word).findViewById<View>(R.id.ivOptions)!!.performClick()
        // The sheet's views exist only once its fragment is added, so the test waits for the
        // option view before clicking, then waits for the sheet to be removed.
        waitFor("the options of $word") { optionsSheet()?.view?.findViewById<View>(option) != null }
        optionsSheet()!!.requireView().findViewById<View>(option)!!.performClick()
        waitFor("the options closed") { optionsSheet() == null }
    }

    /**
     * Starts the new enqueued run of the unique work [name] as WorkManager does once its constraints are met
     * (the stand-in device's job scheduler doesn't start it); returns its id.
     */
    private fun startEnqueued(name: String, before: Set<UUID>): UUID {
        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        // The unique work can list earlier runs, so a run counts only if its id is not in before
        // and its state is ENQUEUED.
        fun run() = workManager.getWorkInfosForUniqueWork(name).get().firstOrNull { it.id !in before && it.state == WorkInfo.State.ENQUEUED }
        waitFor("$name enqueued") { run() != null }
        return run()!!.id.also { workManager.startWork(it.toString()) }
    }

    /** Leaves the Vocabulary tab (which queues the sync), runs the sync worker and waits for it to end. */
    private fun MainActivity.leaveVocabularyAndSync(): WorkInfo.State {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        fun runs() = workManager.getWorkInfosForUniqueWork("vocabulary_sync_one_time").get()
        // Ids of existing runs are taken before the tab switch, so the enqueued run found next is
        // the one this switch created.
        val before = runs().map { it.id }.toSet()
        selectTab(R.id.mainCourse)
        val id = startEnqueued("vocabulary_sync_one_time", before)
        // isFinished holds for SUCCEEDED, FAILED and CANCELLED, and that final state is returned
        // to the caller.
        waitFor("the vocabulary sync", { runs() }) { runs().single { it.id == id }.state.isFinished }
        return runs().single { it.id == id }.state
    }

    @Test
    fun wordOptionsAreSavedAndSentByTheSyncWorkerAndAFailedSendKeepsThemQueued() {
        AppStartTest.saveReturningUser()
        GlobalContext.get().get<UserPreferences>().setToken(anonymousToken(server, "vocabulary-test"))
        val insertOrUpdate = InsertOrUpdateVocabularyItemInteractor(GlobalContext.get().get<VocabularyRepository>())
        // Each word is inserted into word_translation, then added to the vocabulary with its
        // status through the interactor, all before the activity starts.
        for ((id, lemma, status) in listOf(Triple(2, "go", LearningStatus.LEARNING), Triple(5, "tea", LearningStatus.LEARNED), Triple(9, "read", LearningStatus.LEARNING))) {
            db().openHelper.writableDatabase.execSQL(
                "INSERT INTO word_translation (id, lemma, forms, translations, is_train_with_image) VALUES (?, ?, '', '', 0)", arrayOf(id, lemma)
            )
            runBlocking { insertOrUpdate(InsertOrUpdateVocabularyItemInteractor.Params(id, status, VocabularyItemType.Word)) }
        }
        val activity = AppStartTest.launchActivityThroughSplash()
        activity.selectTab(R.id.vocabulary)
        waitFor("the words", { activity.rows().keys }) { activity.rows().keys.containsAll(listOf("go", "tea", "read")) }

        // Each word's options sheet: "I know", "to learn", delete; saved, not yet sent.
        for ((word, option) in listOf("go" to R.id.tvIKnow, "tea" to R.id.ivToLearn, "read" to R.id.ivDelete)) activity.chooseOption(word, option)
        // Each chosen option is saved with is_synced 0 and stays that way until the sync runs.
        waitFor("the changes saved", { savedWords() }) { savedWords() == mapOf(2 to (2 to 0), 5 to (1 to 0), 9 to (0 to 0)) }
        // The deleted word, kept until it is sent, is no longer listed.
        waitFor("the deleted word out of the list", { activity.rows().keys }) { activity.rows().keys == setOf("go", "tea") }

        // Leaving the tab sends them; the deleted word leaves the database.
        assertEquals(WorkInfo.State.SUCCEEDED, activity.leaveVocabularyAndSync())
        // After a successful sync, both remaining words have is_synced 1, and word 9, which was
        // deleted, is gone from the table.
        assertEquals(mapOf(2 to (2 to 1), 5 to (1 to 1)), savedWords())
        val onServer = runBlocking { GlobalContext.get().get<NetworkDataSource>().getVocabulary("en", null) }
        // The server still lists word 9, with status DELETED, so the delete itself was sent.
        assertEquals(mapOf(2 to LearningStatus.LEARNED, 5 to LearningStatus.LEARNING, 9 to LearningStatus.DELETED), onServer.associate { it.id to it.vocabularyStatus })

        // With the server unreachable the send fails, and the change stays saved to send.
        activity.selectTab(R.id.vocabulary)
        waitFor("the words", { activity.rows().keys }) { "tea" in activity.rows() }
        activity.chooseOption("tea", R.id.tvIKnow)
        waitFor("the change saved", { savedWords() }) { savedWords()[5] == (2 to 0) }
        // The port is kept so the server can restart at the same address, which the running app
        // still uses.
        val port = java.net.URI(server.url).port
        server.stop()
        try {
            assertEquals(WorkInfo.State.FAILED, activity.leaveVocabularyAndSync())
            assertEquals(2 to 0, savedWords()[5])
        } finally {
            // Restarted in finally, so the AfterClass stop finds a running server even when an
            // assertion fails.
            server = StandInServer.start(port)
        }
    }

    @Test
    fun aWordOfTheDayAddedFromItsCardAppearsInTheList() {
        AppStartTest.saveReturningUser()
        GlobalContext.get().get<UserPreferences>().setToken(anonymousToken(server, "wod-test"))
        val activity = AppStartTest.launchActivityThroughSplash()
        activity.selectTab(R.id.vocabulary)

        // The words of the day come with their worker (as after sign-in).
        SyncWodsWorker.schedule(WorkManager.getInstance(activity))
        // No run of wods_sync existed before the schedule call, so an empty set of earlier ids is
        // passed.
        startEnqueued("wods_sync", emptySet())
        val cards = activity.findViewById<CardStackView>(R.id.cardStackView)!!
        // Finds the card at the stack's current top position; the result is null until the adapter
        // has laid out cards.
        fun topCard() = cards.layoutManager!!.findViewByPosition((cards.layoutManager as CardStackLayoutManager).cardStackState.topPosition)
        // On a timeout, the detail reports the number of saved words of the day, the card count
        // and the worker's runs.
        waitFor("a word of the day", {
            val wods = db().openHelper.readableDatabase.query("SELECT COUNT(*) FROM words_of_the_day").use { it.moveToFirst(); it.getInt(0) }
            "$wods saved, ${cards.adapter?.itemCount} cards, " + WorkManager.getInstance(activity).getWorkInfosForUniqueWork("wods_sync").get()
        }) { topCard()?.findViewById<View>(R.id.chipLearn) != null }

        // Lower-cased to match the keys of rows().
        val word = topCard()!!.findViewById<TextView>(R.id.tvWordEnglish)!!.text.toString().lowercase()
        topCard()!!.findViewById<View>(R.id.chipLearn)!!.performClick()
        waitFor("$word in the list") { word in activity.rows() }
        // The vocabulary now holds exactly one word, with status 1 and is_synced 0.
        assertEquals(1 to 0, savedWords().values.single())
    }
}
