package app.courses.lesson

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.courses.lesson.storyline.StoryLineUiWrapper
import app.lesson.exercise.ConversationalistStoryLine
import lesson.story.StoryViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.domain.interactors.SelectCourseAndLessonByLessonIdInteractor
import app.domain.interactors.SetExerciseAsPassedInteractor
import app.ui.closelesson.CloseLessonDialog
import learn.english.lango.presentation.home.courses.MainCourseFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.navigation.findNavController
import app.core.ApiEnvironment
import app.data.prefs.UserPreferences
import app.data.repository.CoursesRepository
import app.di.anonymousToken
import app.di.resetWorkManager
import app.exercise.nav.TelmeViaNavItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import learn.english.lango.data.database.AppDatabase
import learn.english.lango.huawei.R
import learn.english.lango.presentation.courses.lesson.LessonRootFragment
import learn.english.lango.presentation.courses.lesson.fillgap.FillTheGapFragment
import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment
import learn.english.lango.presentation.courses.lesson.translate.TranslationQuizFragment
import learn.english.lango.presentation.courses.lesson.truefalse.TrueOrFalseFragment
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.courses.summary.LessonSummaryFragment
import learn.english.lango.utils.widgets.TextCellView
import android.view.View
import android.speech.tts.TextToSpeech
import android.widget.TextView
import app.data.repository.UserRepository
import app.product.model.BillingManager
import app.product.model.ProductType
import com.huawei.hms.iap.Iap
import learn.english.lango.presentation.courses.lesson.story.StoryFragment
import learn.english.lango.presentation.courses.lesson.story.StoryIntroFragment
import learn.english.lango.presentation.courses.lesson.story.StoryLoadingFragment
import learn.english.lango.presentation.main.MainActivity
import learn.english.lango.utils.SpeechManager
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import telmevia.mapper.TelmeViaUiMapper
import java.util.concurrent.TimeUnit

/**
 * The lesson player's screens as the app shows them: App from the manifest, MainActivity, the lesson opened by
 * the global action, each exercise answered on its screen. The stand-in starts before App, whose HTTP client
 * reads its address at start.
 */
@RunWith(RobolectricTestRunner::class)
class LessonScreensJobTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty(ApiEnvironment.API_URL_PROPERTY, server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(ApiEnvironment.API_URL_PROPERTY)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
    }

    private fun signUp(): String = anonymousToken(server, "screens-test")

    /** The user's course 1 as the stand-in holds it (`user/courses`): selection and lessons. */
    private fun serverCourse(token: String): JsonObject {
        val connection = URL(server.url + "user/courses").openConnection() as HttpURLConnection
        connection.setRequestProperty("token", token)
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonArray
            .map { it.asJsonObject }.first { it["id"].asInt == 1 }
    }

    private fun serverSelectedLesson(token: String): Int? = serverCourse(token)["lessons"].asJsonArray
        .map { it.asJsonObject }.firstOrNull { it["is_selected"].asBoolean }?.get("id")?.asInt

    /** Runs the main looper, its clock [stepMs] further each turn (the screens' delays), until the condition holds. */
    private fun playUntil(stepMs: Long = 100, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** A free user signed in, with the Course tab's data (course 1, its lessons, the progress rows); returns the token. */
    private fun signedInWithCourses(): String {
        val koin = GlobalContext.get()
        AppStartTest.saveReturningUser()
        val token = signUp()
        koin.get<UserPreferences>().setToken(token)
        val courses = koin.get<CoursesRepository>()
        runBlocking {
            courses.getCourses().first()
            courses.getCourseByIdUpdatable(1).first()
            courses.refreshCourses()
        }
        return token
    }

    /** MainActivity through the splash, course 1 selected (as opening its first lesson does), and lesson 13's card tapped on the Course tab. */
    private fun tapStoryLessonCard(): MainActivity {
        runBlocking { GlobalContext.get().get<SelectCourseAndLessonByLessonIdInteractor>().selectCourseAndLesson(11) }
        val activity = AppStartTest.launchActivityThroughSplash()
        val tab = FragmentManager.findFragment<MainCourseFragment>(activity.findViewById(R.id.rvLessons)!!)
        playUntil { tab.adapter.currentList.any { it.lesson.id == 13 } }
        val position = tab.adapter.currentList.indexOfFirst { it.lesson.id == 13 }
        tab.binding.rvLessons.scrollToPosition(position)
        playUntil { tab.binding.rvLessons.findViewHolderForAdapterPosition(position) != null }
        tab.binding.rvLessons.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return activity
    }

    @Test
    fun aPaidLessonOnTheCourseTabOpensThePaywallForAFreeUser() {
        signedInWithCourses()
        val nav = tapStoryLessonCard().findNavController(R.id.navHostFragmentRoot)
        playUntil { nav.currentDestination?.id == R.id.inAppPayments }
    }

    @Test
    fun aPremiumUsersStoryLessonPlaysItsIntroLoadingAndDialogueWithTranslationSpeechAndQuiz() {
        val koin = GlobalContext.get()
        signedInWithCourses()
        // Premium through the store: a subscription the backend confirms, restored.
        server.registerValidPurchase(Iap.registerPurchase("la.android.month.3.days.11.99"))
        try {
            // On the main thread, where the store's answer comes.
            var nothingRestored: Boolean? = null
            MainScope().launch { nothingRestored = koin.get<UserRepository>().restorePurchases(koin.get<BillingManager>().queryPurchases(ProductType.SUBSCRIPTION).toSet()) }
            playUntil { nothingRestored == false }
        } finally {
            Iap.clearPurchases()
        }
        val activity = tapStoryLessonCard()
        // The device's speech engine is ready.
        val tts = shadowOf(koin.get<SpeechManager>().tts)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        playUntil { activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!.childFragmentManager.primaryNavigationFragment is LessonRootFragment }
        val root = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
            .childFragmentManager.primaryNavigationFragment as LessonRootFragment
        val player = root.viewModel
        playUntil { player.screenToDisplay.value is TelmeViaNavItem && player.lessonData != null }
        player.startLesson(TelmeViaUiMapper().toUiState(player.lessonData!!))
        fun screen(exerciseId: Int): Fragment {
            playUntil { player.screenData.value?.id == exerciseId && root.childFragmentManager.primaryNavigationFragment?.isResumed == true }
            return root.childFragmentManager.primaryNavigationFragment!!
        }

        val intro = screen(113) as StoryIntroFragment
        assertEquals("Anna cannot find her key.", intro.binding.introContent.text.toString())
        intro.binding.btnStart.performClick()
        assertTrue(screen(114) is StoryLoadingFragment)
        // The story's next step waits for speech on a background thread, in real time: 500 ms of the looper's clock
        // after Anna's line is typed, Tom's line is added, before her caption starts 300 ms later. So until then that
        // clock moves only by the test's steps (not by each frame) and by 10 ms ones, no faster than the real clock.
        ShadowChoreographer.setPaused(true)
        // The loading screen moves on by itself; the dialogue starts with Anna's line, typed, then shown and spoken.
        playUntil(stepMs = 10) { (root.childFragmentManager.primaryNavigationFragment as? StoryFragment)?.isResumed == true }
        val story = root.childFragmentManager.primaryNavigationFragment as StoryFragment
        fun line(position: Int) = story.binding.storyRecycler.findViewHolderForAdapterPosition(position)?.itemView
        fun bubble(position: Int) = line(position)?.findViewById<TextView>(R.id.storyPhrase)
        playUntil(stepMs = 10) { "Where is my key?" in tts.spokenTextList }
        playUntil { story.storyViewModel.storyLinesLive.value!!.size == 2 && bubble(1) != null }
        ShadowChoreographer.setPaused(false)
        assertEquals("Where is my key?", bubble(1)!!.text.toString())
        // Anna's line tapped: its translation in the popup.
        playUntil {
            if (!story.popup.isShowing) line(1)?.findViewById<View>(R.id.storyBubble)?.performClick()
            story.popup.isShowing
        }
        assertEquals("Где мой ключ?", story.popup.contentView.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        story.popup.dismiss()

        // Tom's line is the quiz: the task and the three answers; a wrong one is marked, then the right one.
        playUntil { story.binding.quizOptions.childCount == 4 && story.binding.quizOptions.getChildAt(1).isShown }
        assertEquals("Choose Tom's answer", story.binding.quizOptionsTitle.text.toString())
        val options = (1..3).map { story.binding.quizOptions.getChildAt(it) as TextCellView }
        assertEquals(setOf("It is on the table.", "It is a cat.", "I like tea."), options.map { it.text.toString() }.toSet())
        val wrong = options.first { it.text.toString() == "I like tea." }
        wrong.clickableView.performClick()
        playUntil { wrong.state == TextCellView.State.ERROR }
        playUntil { options.first { it.text.toString() == "It is on the table." }.state == TextCellView.State.CORRECT }
        // The answer counts wrong under the quiz's id folded with the exercise's; Tom's line is then shown and spoken.
        playUntil { player.exerciseAnswers.containsKey(2 - 10_000 * 115) }
        assertEquals(false, player.exerciseAnswers[2 - 10_000 * 115])
        playUntil { bubble(0)?.text?.toString() == "It is on the table." }
        playUntil { "It is on the table." in tts.spokenTextList && story.binding.endOfStoryView.root.isShown }
        story.binding.endOfStoryView.btnContinue.performClick()
        assertTrue(screen(116) is LessonSummaryFragment)
    }

    /** A line still spoken when the next line is taken keeps the end of its speech: its highlight goes. */
    @Test
    fun theSpeechThatEndsWhileTheNextLineWaitsIsNotUndoneByIt() {
        fun line(id: Int, text: String) = ConversationalistStoryLine(id, text, "", id, "", 1, "", "Anna")
        val story = StoryViewModel(SavedStateHandle())
        story.storyLines.value = listOf(StoryLineUiWrapper(line(1, "Where is my key?"), isTyping = false))
        story.storyQueue.add(line(2, "It is on the table."))
        story.emitCaption(line(1, "Where is my key?"))
        story.speechListener.onStateChanged(SpeechManager.UtteranceState.Progress(0..4))
        story.advanceStory()
        ShadowLooper.idleMainLooper()
        story.speechListener.onStateChanged(SpeechManager.UtteranceState.Completed)
        playUntil(stepMs = 0) { story.storyLinesLive.value!!.size == 2 }
        assertEquals(null, story.storyLinesLive.value!![1].speechRange)
    }

    @Test
    fun lessonOpenedFromTheAppPlaysToItsSummaryAndSelectsTheNextLesson() {
        // The user has answered rate us already: Home's prompt after a first lesson is HomeSettingsJobsTest's.
        RuntimeEnvironment.getApplication().getSharedPreferences("nps_core_storage", 0).edit()
            .putBoolean("rate_us_rating_was_submitted", true).commit()
        val koin = GlobalContext.get()
        val token = signedInWithCourses()
        val activity = AppStartTest.launchActivityThroughSplash()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)
        nav.navigate(R.id.global_action_open_lesson, bundleOf("lessonId" to 12))
        ShadowLooper.idleMainLooper()
        val root = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
            .childFragmentManager.primaryNavigationFragment as LessonRootFragment
        val player = root.viewModel
        playUntil { player.screenToDisplay.value is TelmeViaNavItem && player.lessonData != null }
        player.startLesson(TelmeViaUiMapper().toUiState(player.lessonData!!))
        // Starting selects the course and the lesson on the server (`user/course/select`, `user/lessons/select`).
        playUntil { serverSelectedLesson(token) == 12 }
        assertTrue(serverCourse(token)["is_selected"].asBoolean)
        fun screen(exerciseId: Int): Fragment {
            playUntil { player.screenData.value?.id == exerciseId && root.childFragmentManager.primaryNavigationFragment?.isResumed == true }
            return root.childFragmentManager.primaryNavigationFragment!!
        }

        val db = koin.get<AppDatabase>().openHelper.readableDatabase
        fun isPassed(exerciseId: Int) = db.query("SELECT is_passed FROM exercises_progress WHERE id=$exerciseId").use { it.moveToFirst() && it.getInt(0) == 1 }

        // Lesson 12: two translation quizzes (the first answered wrong), true or false, match five, the summary.
        val wrongQuiz = screen(108) as TranslationQuizFragment
        playUntil { wrongQuiz.optionViews.size == 3 }
        val wrong = wrongQuiz.optionViews[wrongQuiz.options.indexOfFirst { it != wrongQuiz.sourceText }]
        wrong.clickableView.performClick()
        playUntil { wrong.state == TextCellView.State.ERROR }
        assertFalse(isPassed(108))
        // Then the right option is shown as the correct answer.
        playUntil { wrongQuiz.optionViews[wrongQuiz.options.indexOf(wrongQuiz.sourceText)].state == TextCellView.State.CORRECT }
        val quiz = screen(109) as TranslationQuizFragment
        playUntil { quiz.optionViews.size == 3 }
        quiz.optionViews[quiz.options.indexOf(quiz.sourceText)].clickableView.performClick()
        (screen(110) as TrueOrFalseFragment).getAnswerButton(true).performClick()
        val match = screen(111) as PelteVioFragment
        playUntil { match.targetViews.size == 3 && match.sourceViews.size == 3 }
        // Each pair: its target cell, then its source cell. A column takes one click per 300 ms of the
        // wall clock (System.currentTimeMillis, which Robolectric's looper clock does not move).
        for (item in match.targetViews.keys.toList()) {
            Thread.sleep(300)
            match.targetViews.getValue(item).clickableView.performClick()
            match.sourceViews.getValue(item).clickableView.performClick()
            playUntil { match.targetViews.getValue(item).state == TextCellView.State.DISABLED }
        }

        // The summary: its three words and a phrase selected and added; the server gets them (`user/vocabulary/update`)
        // and the vocabulary sync brings them, with their dictionary data, into Room's vocabulary.
        val summary = screen(112) as LessonSummaryFragment
        playUntil { summary.summaryViewModel.exerciseWords.size == 4 }
        val rows = summary.requireView().findViewById<RecyclerView>(R.id.rvWords)!!
        for (position in 0 until 4) {
            rows.scrollToPosition(position)
            playUntil { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        playUntil { summary.summaryViewModel.exerciseWords.all { it.checked } }
        summary.requireView().findViewById<View>(R.id.btnAddToVocab)!!.performClick()

        // The lesson is complete: every exercise passed, the wrong answer counted wrong, and the next
        // lesson's selection handed to SelectLessonWorker (`user/lessons/select`).
        playUntil { (108..112).all(::isPassed) }
        assertEquals(mapOf(108 to false, 109 to true, 110 to true, 111 to true), player.exerciseAnswers)
        assertEquals(WorkInfo.State.SUCCEEDED, runWork("select_lesson_worker"))
        assertEquals(13, serverSelectedLesson(token))

        assertEquals(WorkInfo.State.SUCCEEDED, runWork("vocabulary_sync_one_time"))
        fun ids(table: String, column: String) = db.query("SELECT $column FROM $table").use { generateSequence { if (it.moveToNext()) it.getInt(0) else null }.toSet() }
        assertEquals(setOf(4, 5, 6) to setOf(3), ids("vocabulary_words", "word_id") to ids("vocabulary_phrases", "phrase_id"))
    }

    /** Lesson [lessonId] opened by the global action; returns its root once the preview is on screen. */
    private fun openLessonPreview(activity: MainActivity, lessonId: Int): LessonRootFragment {
        activity.findNavController(R.id.navHostFragmentRoot).navigate(R.id.global_action_open_lesson, bundleOf("lessonId" to lessonId))
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
        playUntil { (host.childFragmentManager.primaryNavigationFragment as? LessonRootFragment)?.childFragmentManager?.primaryNavigationFragment?.isResumed == true }
        val root = host.childFragmentManager.primaryNavigationFragment as LessonRootFragment
        playUntil { root.requireView().findViewById<TextView>(R.id.tvTitle)?.text?.isNotEmpty() == true }
        return root
    }

    private fun LessonRootFragment.screenOf(exerciseId: Int): Fragment {
        playUntil { viewModel.screenData.value?.id == exerciseId && childFragmentManager.primaryNavigationFragment?.isResumed == true }
        return childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun closingMidLessonThroughTheCloseDialogSyncsAndReopeningContinuesWhereItStopped() {
        val token = signedInWithCourses()
        val activity = AppStartTest.launchActivityThroughSplash()
        val root = openLessonPreview(activity, 12)
        root.requireView().findViewById<View>(R.id.btnContinue)!!.performClick()
        val quiz = root.screenOf(108) as TranslationQuizFragment
        playUntil { quiz.optionViews.size == 3 }
        quiz.optionViews[quiz.options.indexOf(quiz.sourceText)].clickableView.performClick()
        root.screenOf(109)
        // Close asks first; Close in the dialog leaves the lesson, and the progress sync sends what was passed.
        root.binding.ivCloseLesson.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
        playUntil { host.childFragmentManager.findFragmentByTag("close_dialog")?.isResumed == true }
        (host.childFragmentManager.findFragmentByTag("close_dialog") as CloseLessonDialog).requireView()
            .findViewById<View>(R.id.btnClose)!!.performClick()
        playUntil { host.childFragmentManager.primaryNavigationFragment !is LessonRootFragment }
        assertEquals(WorkInfo.State.SUCCEEDED, runWork("sync_exercises_progress"))
        val passed = serverCourse(token)["lessons"].asJsonArray.flatMap { it.asJsonObject["exercises"].asJsonArray }
            .map { it.asJsonObject }.filter { it["is_passed"].asBoolean }.map { it["id"].asInt }
        assertEquals(listOf(108), passed)

        // Opened again, the preview offers Continue, which goes on at the first exercise not passed.
        val reopened = openLessonPreview(activity, 12)
        val start = reopened.requireView().findViewById<TextView>(R.id.btnContinue)!!
        assertEquals(activity.getString(R.string.common_continue), start.text.toString())
        start.performClick()
        reopened.screenOf(109)
        assertEquals(3, reopened.viewModel.exercisesQueue.size)
    }

    @Test
    fun restartOnTheLessonPreviewResetsTheLessonsProgress() {
        val koin = GlobalContext.get()
        signedInWithCourses()
        runBlocking { koin.get<SetExerciseAsPassedInteractor>()(SetExerciseAsPassedInteractor.Params(12, 108)) }
        val db = koin.get<AppDatabase>().openHelper.readableDatabase
        fun isPassed(exerciseId: Int) = db.query("SELECT is_passed FROM exercises_progress WHERE id=$exerciseId").use { it.moveToFirst() && it.getInt(0) == 1 }
        val root = openLessonPreview(AppStartTest.launchActivityThroughSplash(), 12)
        val restart = root.requireView().findViewById<View>(R.id.tvRestart)!!
        playUntil { restart.isShown }
        restart.performClick()
        root.screenOf(108)
        assertFalse(isPassed(108))
        assertEquals(4, root.viewModel.exercisesQueue.size)
    }

    @Test
    fun fillTheGapsCheckMarksTheAnswerPassedAndGoesOn() {
        val koin = GlobalContext.get()
        signedInWithCourses()
        runBlocking { (101..104).forEach { koin.get<SetExerciseAsPassedInteractor>()(SetExerciseAsPassedInteractor.Params(11, it)) } }
        val db = koin.get<AppDatabase>().openHelper.readableDatabase
        val root = openLessonPreview(AppStartTest.launchActivityThroughSplash(), 11)
        root.requireView().findViewById<View>(R.id.btnContinue)!!.performClick()
        val gap = root.screenOf(105) as FillTheGapFragment
        playUntil { gap.wordOptions.size == 3 }
        gap.wordOptions.single { it.word == "meet" }.performClick()
        gap.binding.btnCheckAnswer.performClick()
        root.screenOf(106)
        assertTrue(db.query("SELECT is_passed FROM exercises_progress WHERE id=105").use { it.moveToFirst() && it.getInt(0) == 1 })
    }

    /**
     * Starts the enqueued run of the unique work [name] as WorkManager does once its constraints hold (the stand-in
     * device's job scheduler doesn't start it): the worker comes from the app's Koin worker factory. Returns its end state.
     */
    private fun runWork(name: String): WorkInfo.State {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        fun enqueued() = workManager.getWorkInfosForUniqueWork(name).get().firstOrNull { it.state == WorkInfo.State.ENQUEUED }
        playUntil { enqueued() != null }
        val id = enqueued()!!.id
        // WorkManager's scheduler first stops the new run for its unmet network constraint; a run started before
        // that is stopped and then held back for its backoff (30 s). So the start waits half a second.
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        // Started again while still enqueued: a start can be dropped while WorkManager settles a replaced run.
        playUntil {
            val state = workManager.getWorkInfoById(id).get().state
            if (state == WorkInfo.State.ENQUEUED) WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).startWork(id.toString())
            state.isFinished
        }
        return workManager.getWorkInfoById(id).get().state
    }
}
