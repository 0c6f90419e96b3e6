/*
 * Runs the Learn and Revise flows of the full MainActivity on Robolectric against a StandInServer.
 * Words are written straight into the dictionary table and added to the vocabulary, the activity
 * is launched through the splash screen, and the test taps through the training's nested
 * navigation. idleUntil advances the main looper and its clock until each expected screen appears.
 * openTraining digs the training root's own NavController out of the root host so each test can
 * follow the training graph. The server lives for the whole class, while Koin and WorkManager are
 * reset after every test.
 */
package app.training

import app.di.startStandInForApp
import app.di.stopForApp
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.data.prefs.UserPreferences
import app.di.anonymousToken
import app.data.repository.VocabularyRepository
import app.di.resetWorkManager
import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.model.LearningStatus
import app.main.core.ui.base.TrainingFragment
import app.quiz.translation.args.TranslationQuizAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.database.AppDatabase
import learn.english.lango.data.network.datasource.NetworkDataSource
import learn.english.lango.domain.model.vocabulary.VocabularyItemType
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.main.MainActivity
import learn.english.lango.presentation.training.TrainingRootFragment
import learn.english.lango.presentation.training.translation_quiz.TranslationQuizFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.util.concurrent.TimeUnit

/**
 * Learn from the Vocabulary tab over five words in the database: welcome, explore, match five,
 * the translation quizzes, then the finished screen, with each word's progress saved and synced.
 */
@RunWith(RobolectricTestRunner::class)
class LearnTrainingTest {

    /**
     * One server is shared by both tests and started once; each test signs in with its own
     * anonymous token label.
     */
    companion object {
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

    /**
     * Stops the Koin graph the app started during launch and resets WorkManager, so the next
     * test's launch can set both up again.
     */
    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
    }

    /**
     * Fails with the name of the awaited step after 10 s of wall time. Each pass runs main-looper
     * tasks due within the next 50 ms, then sleeps 20 ms so background threads can post their
     * results.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            // The clock moves on too, for frames and the buttons' tap throttle.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Words in the dictionary table, each added to the vocabulary to learn, with ids from 1. */
    private fun saveWords(words: List<String>) {
        // Both objects come from the global Koin graph, which must already be started when this
        // runs; the rows land in the database the activity will later read.
        val db = GlobalContext.get().get<AppDatabase>()
        val insertOrUpdate = InsertOrUpdateVocabularyItemInteractor(GlobalContext.get().get<VocabularyRepository>())
        // Dictionary ids are i + 1, so five words get ids 1 to 5, the id set the server check at
        // the end expects. Forms and translations are empty strings and image training is off.
        words.forEachIndexed { i, word ->
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO word_translation (id, lemma, forms, translations, is_train_with_image) VALUES (?, ?, '', '', 0)",
                arrayOf(i + 1, word)
            )
            // runBlocking finishes each word's vocabulary insert before the next dictionary row is
            // written.
            runBlocking { insertOrUpdate(InsertOrUpdateVocabularyItemInteractor.Params(i + 1, LearningStatus.LEARNING, VocabularyItemType.Word)) }
        }
    }

    /** Taps Learn or Revise on the Vocabulary tab; returns the training's nav controller and its shown screen. */
    private fun openTraining(activity: MainActivity, button: Int): Pair<NavController, () -> Fragment?> {
        // The nav controller of the app's root host; the training screen is one of its
        // destinations.
        val rootNav = activity.findNavController(R.id.navHostFragmentRoot)
        idleUntil("the tabs") { activity.findViewById<View>(R.id.bottomNavigation) != null }
        // Setting selectedItemId goes through the same selection path as a tap on the Vocabulary
        // tab.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.vocabulary
        // isShown is true only when the view and all its ancestors are visible, so this waits
        // until the tab's content is really on screen.
        idleUntil("the training button") { activity.findViewById<View>(button)?.isShown == true }
        activity.findViewById<View>(button)!!.performClick()
        // Reaching the training destination is not enough: its fragment and child host still have
        // to be created, hence the next wait.
        idleUntil("the training") { rootNav.currentDestination?.id == R.id.training }

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
        // The training destination is itself a nav host. Its TrainingRootFragment is the primary
        // navigation fragment among the root host's children.
        idleUntil("the training root") { host.childFragmentManager.primaryNavigationFragment is TrainingRootFragment }
        val root = host.childFragmentManager.primaryNavigationFragment as TrainingRootFragment
        // Returns a lambda rather than a fragment, because the shown screen changes with every
        // navigation step and has to be looked up afresh each time.
        return NavHostFragment.findNavController(root) to { root.childFragmentManager.primaryNavigationFragment }
    }

    @Test
    fun learnRunsOverTheSavedWordsToTheFinishedScreenAndSavesTheirProgress() {
        AppStartTest.saveReturningUser()
        // The token is set before launch, so the app starts out signed in to this server account.
        GlobalContext.get().get<UserPreferences>().setToken(anonymousToken(server, "learn-test"))
        // Kept to read vocabulary_words directly once the training has finished.
        val db = GlobalContext.get().get<AppDatabase>()
        val words = listOf("go", "run", "eat", "sleep", "read")
        saveWords(words)
        val activity = AppStartTest.launchActivityThroughSplash()

        // Vocabulary tab, then Learn.
        val (trainingNav, screen) = openTraining(activity, R.id.btnLearn)
        idleUntil("the welcome screen") { trainingNav.currentDestination?.id == R.id.trainingWelcome && screen()?.view != null }
        // The welcome screen's view model is held for the rest of the flow: it supplies the items
        // here and receives the matched pairs later.
        val viewModel = (screen() as TrainingFragment).viewModel
        // Compared as sets, because the order in which the training takes the words is not
        // asserted.
        assertEquals(words.toSet(), viewModel.trainingItems.value!!.map { it.text }.toSet())

        screen()!!.requireView().findViewById<View>(R.id.btnStartLearning)!!.performClick()
        // Each wait checks both the destination and that the fragment has a view, since
        // findViewById on the next line needs that view.
        idleUntil("explore new words") { trainingNav.currentDestination?.id == R.id.exploreNewWords && screen()?.view != null }
        screen()!!.requireView().findViewById<View>(R.id.btnStartTraining)!!.performClick()
        idleUntil("match five") { trainingNav.currentDestination?.id == R.id.pelteVio && screen()?.view != null }
        // Reports every pair as matched directly through the view model instead of dragging on
        // screen, which completes the match-five step.
        viewModel.trainingItems.value!!.forEach { viewModel.onPairMatched(it) }

        // Ten quizzes, each word both ways, every answer right, by a tap on the option's cell.
        var shown: Fragment? = null
        // Five words, each asked in both directions, give ten quizzes. shown holds the last
        // answered fragment, and the identity check makes each wait require a new quiz instance.
        repeat(10) {
            idleUntil("quiz ${it + 1}") { screen().let { s -> s !== shown && s is TranslationQuizFragment && s.view != null } }
            val quiz = (screen() as TranslationQuizFragment).also { q -> shown = q }
            // Waits until the RecyclerView has laid out rows; until then
            // findViewHolderForAdapterPosition would return null.
            idleUntil("the options") { quiz.binding.rvQuiz.childCount > 0 }
            // The right option is the one whose item equals the quiz's vocabularyItem; its
            // position in currentList is also its adapter position.
            val right = quiz.adapter.currentList.indexOfFirst { o -> o.item == quiz.vocabularyItem }
            val row = quiz.binding.rvQuiz.findViewHolderForAdapterPosition(right) as TranslationQuizAdapter.TranslationQuizViewHolder
            // Clicks the option's clickable cell, the view a finger would tap, so the same click
            // handling runs.
            row.wordView.clickableView.performClick()
        }
        idleUntil("the finished screen") { trainingNav.currentDestination?.id == R.id.trainingFinished && screen()?.view != null }

        // Every word went up one box with no mistakes, learned now, and was sent to the server.
        db.openHelper.readableDatabase.query("SELECT box_num, mistakes, last_learn_date, is_synced FROM vocabulary_words").use {
            // One row per saved word, five in all.
            assertEquals(5, it.count)
            while (it.moveToNext()) {
                assertEquals(2, it.getInt(0))
                assertEquals(0, it.getInt(1))
                assertFalse(it.isNull(2))
                // is_synced is stored as an integer, so 1 means true.
                assertEquals(1, it.getInt(3))
            }
        }
        val onServer = runBlocking { GlobalContext.get().get<NetworkDataSource>().getVocabulary("en", null) }
        assertEquals((1..5).toSet(), onServer.map { it.id }.toSet())
        assertTrue(onServer.all { it.box == 2 && it.lastLearnDate != null })
    }

    @Test
    fun withTooFewWordsLearnAsksForMoreAndReviseSaysTakeARest() {
        AppStartTest.saveReturningUser()
        GlobalContext.get().get<UserPreferences>().setToken(anonymousToken(server, "too-few-test"))
        // Three words, two short of the five Learn needs, which is the number the description must
        // show.
        saveWords(listOf("go", "run", "eat"))
        val activity = AppStartTest.launchActivityThroughSplash()
        val rootNav = activity.findNavController(R.id.navHostFragmentRoot)

        // Learn wants five words: two more.
        val (learnNav, learnScreen) = openTraining(activity, R.id.btnLearn)
        idleUntil("not enough words") { learnNav.currentDestination?.id == R.id.notEnoughWords && learnScreen()?.view != null }
        val description = learnScreen()!!.requireView().findViewById<TextView>(R.id.tvDescription)!!.text.toString()
        // The description text is passed as the failure message, so a mismatch shows what was
        // actually displayed.
        assertTrue(description, description.contains("2 words"))
        // btnOk leaves the training and returns to home, after which openTraining can be used
        // again for Revise.
        learnScreen()!!.requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        idleUntil("home again") { rootNav.currentDestination?.id == R.id.home }

        // Revise with fewer than five words to go over.
        val (reviseNav, reviseScreen) = openTraining(activity, R.id.btnRevise)
        // With only three words in learning, Revise ends on takeRest instead of starting a review.
        idleUntil("take a rest") { reviseNav.currentDestination?.id == R.id.takeRest && reviseScreen()?.view != null }
    }
}
