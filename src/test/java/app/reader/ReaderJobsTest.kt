/*
 * Runs the reader screen end to end under Robolectric. Most tests sign a returning user in against
 * a local server that is started once for the class, sync the library and book 301's chapters, and
 * launch MainActivity through the splash. They then navigate the root nav graph to the reader and
 * wait for the web view to get its page. From there they call the EpubReader bridge as the page's
 * script would, and check popups, database rows, scripts sent back to the page, WorkManager unique
 * work and the progress the server reports. Koin is stopped and WorkManager reset after each test.
 */
package app.reader

import app.di.startStandInForApp
import app.di.stopForApp
import android.speech.tts.TextToSpeech
import androidx.work.impl.WorkManagerImpl
import learn.english.lango.data.database.AppDatabase
import learn.english.lango.utils.SpeechManager
import org.junit.Assert.assertFalse
import android.view.View
import android.webkit.WebView
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.work.WorkManager
import app.content.model.ContentType
import app.content.model.ContentVersion
import app.core.GlobalActionOpenInappPayment
import app.core.GlobalToReader
import app.data.prefs.UserPreferences
import app.data.repository.ContentRepository
import app.data.repository.UserRepository
import app.data.sync.BaseSyncRequestUpdatableExecute
import app.data.sync.LibrarySyncRequest
import app.di.anonymousToken
import app.di.resetWorkManager
import app.domain.interactors.DeviceHolder
import app.domain.interactors.GetBookChaptersInteractor
import app.domain.interactors.GetChapterDetailsInteractor
import app.domain.interactors.GetChapterPositionInteractor
import app.domain.interactors.SyncReadingProgressInteractor
import app.domain.model.LearningStatus
import com.gallelio.ui.view.FolioWebView
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import learn.english.lango.domain.model.ContentLanguageType
import learn.english.lango.domain.model.ReaderContentParams
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.main.MainActivity
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.presentation.reader.epub_reader.EpubReader
import learn.english.lango.utils2.toDirections
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** The reader as the app opens it (root nav graph, Koin's view models) on the stand-in's chapter and article. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h2400dp", shadows = [ReaderJobsTest.LaidOutPageWebView::class])
class ReaderJobsTest {

    /** Robolectric's web view lays out no page; this one reports a laid-out page's height (CSS px), as a WebView does. */
    @Implements(WebView::class)
    class LaidOutPageWebView : ShadowWebView() {
        /**
         * A fixed height of 10,000 CSS px. The position test computes its expected share read
         * against this number.
         */
        @Implementation
        protected fun getContentHeight(): Int = 10_000

        /** Every script the app runs on the page, in order (the shadow keeps only the last). */
        @Implementation
        override fun loadUrl(url: String) {
            // Recording the script before the shadow handles it keeps every script, so the
            // audiobook test can check several that later loads have replaced.
            scripts += url
            // The shadow still records the load as lastLoadedUrl, which the other tests read.
            super.loadUrl(url)
        }

        companion object {
            /**
             * Kept in the companion so that every shadow instance appends to one list. openReader
             * clears it, so the list holds only the scripts of the current test's reader.
             */
            val scripts = mutableListOf<String>()
        }
    }

    companion object {
        /**
         * Set in startServer before any test runs. It is lateinit, so reading it earlier throws.
         */
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves every test in the class and is stopped only after the last one.
            server = startStandInForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stopForApp()
        }

        /**
         * The element box that the page's script passes with a tap, as JSON in CSS px. The reader
         * scales it by the display density before it reaches the popup listener.
         */
        private const val RECT = """{"left":10,"top":300,"right":60,"bottom":320}"""
    }

    /**
     * Set by signInWithTheLibrary and sent by serverProgress as the "token" header. Calling
     * serverProgress before sign-in throws UninitializedPropertyAccessException.
     */
    private lateinit var token: String
    /**
     * Set by openReader. page(), text() and the tests' view lookups all need it.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        // After stopKoin, GlobalContext.get() throws until a new graph is started, so the koin
        // getter below cannot reach this test's objects.
        stopKoin()
        resetWorkManager()
    }

    /**
     * A getter rather than a stored value, so each use reads the graph that is current at that
     * moment rather than one captured when the test instance was built.
     */
    private val koin get() = GlobalContext.get()
    /**
     * The database side of UserRepository. The tests read the vocabulary, reader config, last-read
     * chapter, categories, tags and content through it.
     */
    private val db get() = koin.get<UserRepository>().databaseDataSource

    /**
     * Polls the condition until it holds. Between polls it advances the main looper by 50 ms and
     * sleeps 20 ms of real time, so that main-thread posts and background work can both move on. A
     * condition that is already true returns without idling.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // The deadline is 30 s of wall-clock time, not looper time. Once it passes, the test
            // fails with an IllegalStateException that names what it was waiting for.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** The reader opened from the start on the directions, for the user of [signInWithTheLibrary]. */
    private fun openReader(directions: () -> NavDirections): FolioWebView {
        // Cleared before the launch, so that checks such as the audiobook's see only the scripts
        // of this reader.
        LaidOutPageWebView.scripts.clear()
        // Sign-in and sync come first, so the app launches as a returning user with the library
        // already stored.
        signInWithTheLibrary()
        activity = AppStartTest.launchActivityThroughSplash()
        // directions() is called only after the launch. The lambdas that fetch chapter details or
        // content 401 therefore run against the started, synced app.
        activity.findNavController(R.id.navHostFragmentRoot).navigate(directions())
        return page()
    }

    /** A returning user with Russian as the app's language, the library and the book's chapters synced as their screens sync them. */
    private fun signInWithTheLibrary() {
        AppStartTest.saveReturningUser()
        // A token for the device "reader-device", issued by the server. The upload and the
        // serverProgress calls both use it.
        token = anonymousToken(server, "reader-device")
        koin.get<UserPreferences>().setToken(token)
        // With Russian as the system language, the translations asserted later are the Russian
        // ones.
        koin.get<DeviceHolder>().setSystemLanguage(SystemLanguage.RUSSIAN)
        // Blocks until both syncs finish, so the activity never starts on an empty library.
        runBlocking {
            val content = koin.get<ContentRepository>()
            content.syncTags()
            // Runs the library sync inside a flow. first { it.isNotEmpty() } collects until the
            // first non-empty emission and then cancels the flow.
            flow { BaseSyncRequestUpdatableExecute(LibrarySyncRequest(content.databaseDataSource, content.networkDataSource, true))(this) }
                .first { it.isNotEmpty() }
            // Waits until book 301's chapters are stored. chapter() looks up their positions
            // afterwards and throws if they are missing.
            koin.get<GetBookChaptersInteractor>().observeChapters(301).first { it.isNotEmpty() }
        }
    }

    /** The reader's web view once its page is handed over; it then finishes loading, as a WebView does. */
    private fun page(): FolioWebView {
        // The view may not be inflated yet, hence the ?.let. The wait ends once the shadow has
        // received loadDataWithBaseURL.
        waitFor("the page") { activity.findViewById<FolioWebView>(R.id.readerWebView)?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val webView = activity.findViewById<FolioWebView>(R.id.readerWebView)!!
        // Robolectric never calls onPageFinished, so the test calls the reader's own client with
        // the last load's base URL. This triggers what the reader does once the page is ready,
        // such as the scrollToCfi checked in the position test.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadDataWithBaseURL!!.baseUrl)
        return webView
    }

    /**
     * Chapter 3011 of book 301.
     */
    private fun chapterOne() = GlobalToReader(chapter(3011))

    /**
     * The chapter's position comes from the synced chapter list. The !! throws if
     * signInWithTheLibrary has not synced the chapters.
     */
    private fun chapter(id: Int) = ReaderContentParams.ChapterParams(
        301, id,
        runBlocking { koin.get<GetChapterPositionInteractor>().getChapterPosition(GetChapterPositionInteractor.Params(301, id))!! },
        "The Green House", ContentType.Book
    )

    /** The object the page's script calls as `EpubReader`. */
    private fun FolioWebView.bridge() = shadowOf(this).getJavascriptInterface("EpubReader") as EpubReader

    /**
     * Looks the TextView up inside the given parent, because the word popup and the sentence popup
     * are searched separately.
     */
    private fun text(id: Int, parent: Int) = activity.findViewById<View>(parent)!!.findViewById<TextView>(id)!!.text.toString()

    /** What the stand-in holds for the user: the share read of each chapter and article. */
    private fun serverProgress(path: String): String =
        (URL(server.url + path).openConnection() as HttpURLConnection).apply { setRequestProperty("token", token) }
            .inputStream.reader().readText()

    @Test
    fun tappedWordAndSentenceShowTheirTranslationsAndLearnPutsTheWordInTheVocabulary() {
        val webView = openReader(::chapterOne)
        // Word 2 is already wrapped with the highlightUnderline class when the page first loads.
        assertTrue(webView.bridgeHtml().contains("""The family <span id="2" class="word highlightUnderline 2">went</span>"""))

        // "house" (word 1) tapped: its popup with the Russian translation.
        webView.bridge().onWordClick("1", RECT)
        waitFor("the word popup") { activity.findViewById<View>(R.id.wordPopupView)!!.visibility == View.VISIBLE }
        assertEquals("house", text(R.id.tvWord, R.id.wordPopupView))
        assertEquals("дом", text(R.id.tvWordTranslation, R.id.wordPopupView))

        // "To learn": the word goes into the vocabulary to learn, and the page highlights it so.
        activity.findViewById<View>(R.id.wordPopupView)!!.findViewById<View>(R.id.btnToLearn)!!.performClick()
        // A fresh read of the cached vocabulary on each poll, until word 1 has the LEARNING
        // status.
        waitFor("the vocabulary") { runBlocking { db.loadCachedItems() }.any { it.id == 1 && it.status == LearningStatus.LEARNING } }
        // Only the start of the script is matched. The arguments after the word id are not
        // checked.
        waitFor("the highlight") { shadowOf(webView).lastLoadedUrl?.startsWith("javascript:highlightWord(1,") == true }

        // The first paragraph's translation icon tapped: its translation beside its text; the word popup goes.
        webView.bridge().onSentenceClick("p1", "The family went to a new house in the morning.", RECT)
        waitFor("the sentence popup") { activity.findViewById<View>(R.id.sentencePopupView)!!.visibility == View.VISIBLE }
        assertEquals("Утром семья поехала в новый дом.", text(R.id.tvSource, R.id.sentencePopupView))
        assertEquals("The family went to a new house in the morning.", text(R.id.tvTarget, R.id.sentencePopupView))
        // Opening the sentence popup leaves the word popup anything but VISIBLE.
        assertTrue(activity.findViewById<View>(R.id.wordPopupView)!!.visibility != View.VISIBLE)
    }

    private fun FolioWebView.bridgeHtml() = shadowOf(this).lastLoadDataWithBaseURL!!.data

    @Test
    fun chapterOpenedFromTheChapterListAfterItsDetailsLoadedKeepsItsWordsAndTranslations() {
        // The chapter list loads the chapter's details once before the reader loads them again.
        val webView = openReader {
            // Runs before the directions are built, reproducing the chapter list's own load of the
            // details before the reader's.
            runBlocking { koin.get<GetChapterDetailsInteractor>().getChapterDetails(GetChapterDetailsInteractor.Params(3011)) }
            chapterOne()
        }
        // translationImg marks a paragraph's translation icon. It surviving the second load of the
        // details is what this test guards.
        assertTrue(webView.bridgeHtml().contains("translationImg"))
        webView.bridge().onWordClick("1", RECT)
        waitFor("the word popup") { activity.findViewById<View>(R.id.wordPopupView)!!.visibility == View.VISIBLE }
        assertEquals("дом", text(R.id.tvWordTranslation, R.id.wordPopupView))
    }

    @Test
    fun textSizeFromTheSettingsPanelIsSavedAndSetOnThePage() {
        val webView = openReader(::chapterOne)
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        // Performing the menu item opens the settings panel that holds sbTextSize.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.action_settings, 0))
        // Progress 14 is 24 pt.
        activity.findViewById<SeekBar>(R.id.sbTextSize)!!.progress = 14
        waitFor("the saved size") { runBlocking { db.observeReaderConfig().first() }.textSize == 24 }
        // Only an exact match passes, so the size must reach the page as 24.
        waitFor("the page's config") { shadowOf(webView).lastLoadedUrl == "javascript:setConfig(1,24,true)" }
    }

    @Test
    fun chapterPositionAndProgressAreSavedSentAndTheChapterReopensThere() {
        val webView = openReader(::chapterOne)
        val cfi = "epubcfi(/6/2!/4/4/1:12)"
        // Scrolled down, the page reports the place read; the share read is what the view shows of the page's height.
        webView.scrollTo(0, 2_600)
        // The expected share read is the bottom of the visible area over the page height in device
        // px. For example, if the view were 1,400 px tall at density 2.0, the value would be
        // (1,400 + 2,600) / 20,000 = 0.2. The division is done in Float because density is a
        // Float.
        val progress = (webView.height + 2_600) / (10_000 * activity.resources.displayMetrics.density)
        webView.bridge().storeLastReadCfi(cfi)
        // The bridge call stores the place, and the wait confirms it reached the last-read row for
        // book 301.
        waitFor("the saved place") { runBlocking { db.observeLastReadChapter(301).first() }?.cfi == cfi }
        // Waits for a progress other than 0.1f, so a row that still holds 0.1f does not pass.
        waitFor("the saved progress") { runBlocking { db.loadCategories() }.any { it.chapterId == 3011 && it.progress != 0.1f } }
        // single fails if chapter 3011 has no row or more than one.
        assertEquals(progress, runBlocking { db.loadCategories() }.single { it.chapterId == 3011 }.progress, 0.001f)

        // Leaving the reader schedules the progress upload; the upload sends it (user/progress/chapter).
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the upload scheduled") {
            // Only the scheduling is checked here. The upload itself is run directly on the next
            // step.
            WorkManager.getInstance(activity).getWorkInfosForUniqueWork("reading_progress_sync").get().isNotEmpty()
        }
        // Invokes the interactor in place of the scheduled worker, then reads back what the server
        // stored.
        runBlocking { koin.get<SyncReadingProgressInteractor>()() }
        val chapters = JsonParser.parseString(serverProgress("books?id=301")).asJsonObject["chapters"].asJsonArray
        assertEquals(progress, chapters.single { it.asJsonObject["id"].asInt == 3011 }.asJsonObject["progress"].asFloat, 0.001f)

        // Opened again, the page scrolls to the saved place.
        activity.findNavController(R.id.navHostFragmentRoot).navigate(chapterOne())
        // page() fires onPageFinished again, and that is what makes the reader send the scroll to
        // the saved place.
        val again = page()
        // The saved cfi must be the very last script the page received.
        assertEquals("javascript:scrollToCfi(\"$cfi\")", shadowOf(again).lastLoadedUrl)
    }

    /** The reader's view model as Koin makes it for the reader screen, once it has loaded the content. */
    private fun loadedReader(params: ReaderContentParams) =
        koin.get<ReaderViewModel> { parametersOf(params) }.also { waitFor("the content") { it.epubData.value != null } }

    @Test
    fun chapterAndArticleReopenAtThePlaceLastReadAndAChapterNeverReadAtNone() {
        // No activity is launched here. The view models are driven directly.
        signInWithTheLibrary()
        val article = ReaderContentParams.ArticleParams(401, ContentLanguageType.SOURCE, "Why We Drink Coffee in the Morning", ContentType.Article)
        for ((params, cfi) in listOf(chapter(3011) to "epubcfi(/6/2!/4/4/1:12)", article to "epubcfi(/6/2!/4/2/1:0)")) {
            // Closing with 0.5f stores both the place and the progress for that content.
            loadedReader(params).onBookClosed(cfi, 0.5f)
            // Each poll builds a new view model, so the cfi has to come from storage, not from the
            // instance that was closed.
            waitFor("$cfi on reopening") { loadedReader(params).lastReadCfi.value == cfi }
        }
        // Chapter 3012 was never closed, so it has no stored place.
        assertNull(loadedReader(chapter(3012)).lastReadCfi.value)
    }

    @Test
    fun articleOpensFromItsCardAndItsProgressIsSent() {
        val webView = openReader {
            // Content 401's card, turned into directions the way the library screen would.
            runBlocking { db.getContent(401) }.toDirections(activity, ContentVersion.NEW)
        }
        assertTrue(webView.bridgeHtml().contains("Many people drink"))
        webView.scrollTo(0, 2_600)
        webView.bridge().storeLastReadCfi("epubcfi(/6/2!/4/2/1:0)")
        // Articles keep their progress with their tags, so the wait reads loadAllTags rather than
        // the categories.
        waitFor("the saved progress") { runBlocking { db.loadAllTags() }.any { it.id == 401 && it.progress > 0.1f } }
        runBlocking { koin.get<SyncReadingProgressInteractor>()() }
        val library = JsonParser.parseString(serverProgress("library")).asJsonArray
        assertTrue(library.single { it.asJsonObject["id"].asInt == 401 }.asJsonObject["progress"].asFloat > 0.1f)
        // A paid article's card leads to the articles' paywall instead.
        val paid = runBlocking { db.getContent(402) }.toDirections(activity, ContentVersion.NEW)
        // The cast throws ClassCastException if the paid card leads anywhere but the payment
        // action.
        assertEquals(InAppPaymentTrigger.ARTICLE, (paid as GlobalActionOpenInappPayment).trigger)
    }

    @Test
    fun audiobookSpeaksEachParagraphTheEngineHighlightsWhatItReadsAndStopRestoresThePage() {
        val webView = openReader(::chapterOne)
        // The shadow of the text-to-speech engine that SpeechManager holds.
        val tts = shadowOf(koin.get<SpeechManager>().tts)
        // Robolectric never reports the engine as ready, so the test calls the init listener with
        // SUCCESS itself.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        assertTrue(toolbar.menu.performIdentifierAction(R.id.action_audiobook, 0))
        // The page is asked to read from its start and hands over its first paragraph.
        waitFor("the reading start") { "javascript:startAudioReading(null)" in LaidOutPageWebView.scripts }
        // plugView is shown while the audiobook reads.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.plugView)!!.visibility)
        webView.bridge().speakParagraph("The family went to a new house in the morning.", "1")
        waitFor("the speech") { tts.lastSpokenText == "The family went to a new house in the morning." }
        // Spoken to its end, the page is asked for the element after it; the engine's word range is highlighted.
        waitFor("the next element") { "javascript:startAudioReading(1)" in LaidOutPageWebView.scripts }
        // A range from 4 to 10 in the utterance "audiobook_reader_scope".
        tts.utteranceProgressListener.onRangeStart("audiobook_reader_scope", 4, 10, 0)
        // The engine's end of 10 reaches the page as 9, one less, while the start of 4 stays as it
        // is.
        waitFor("the highlight") { "javascript:highlightReadElement(4,9)" in LaidOutPageWebView.scripts }

        // The same menu item, tapped again, stops the reading.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.action_audiobook, 0))
        waitFor("the stop") { "javascript:stopAudioReading()" in LaidOutPageWebView.scripts }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.plugView)!!.visibility)
        assertTrue(tts.isStopped)
    }

    @Test
    fun nextChapterOpensTheBooksNextChapterWhichBeingTheLastOffersNoNextOne() {
        val webView = openReader(::chapterOne)
        assertTrue(webView.bridgeHtml().contains("nextChapterDiv"))
        webView.bridge().nextChapterClick()
        // The reader loads chapter two into the same web view, so the test waits for that
        // chapter's text in the last load.
        waitFor("chapter 2") { shadowOf(webView).lastLoadDataWithBaseURL!!.data.contains("Anna found an old") }
        // Chapter two is the book's last, so its page has no next-chapter block.
        assertFalse(webView.bridgeHtml().contains("nextChapterDiv"))
    }

    @Test
    fun likedBookKeepsItsRatingAndTheReaderAsksNoMore() {
        val webView = openReader(::chapterOne)
        assertTrue(webView.bridgeHtml().contains("likeButton"))
        webView.bridge().onRatingButtonClick("likeButton")
        val sql = koin.get<AppDatabase>().openHelper.readableDatabase
        // Reads the stored rating for book 301 with raw SQL. It returns null while no row exists.
        fun rating() = sql.query("SELECT is_positive FROM content_rating WHERE content_id=301").use { if (it.moveToFirst()) it.getInt(0) else null }
        waitFor("the rating") { rating() != null }
        // A like is stored as 1.
        assertEquals(1, rating())
        activity.onBackPressedDispatcher.onBackPressed()
        // The reader is closed once its web view is detached from the window.
        waitFor("the reader closed") { !webView.isAttachedToWindow }
        activity.findNavController(R.id.navHostFragmentRoot).navigate(chapterOne())
        // Once the book is rated, the reopened page omits the rating block.
        assertFalse(page().bridgeHtml().contains("likeButton"))
    }

    @Test
    fun readingTimeFillsTheDailyGoalShownInTheReaderAndLeavingSendsIt() {
        openReader(::chapterOne)
        // A minute of reading: the reader's timer ticks each second.
        repeat(62) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(20)
        }
        // The reader shows one minute read out of the daily goal.
        waitFor("a minute's goal") { text(R.id.tvDailyGoalValue, R.id.layoutDailyGoal) == "1/10 min" }
        val sql = koin.get<AppDatabase>().openHelper.readableDatabase
        // Reads the first row of the daily log as the pair (reading seconds, synced flag).
        fun todayLog() = sql.query("SELECT reading_seconds, is_synced FROM daily_exercise_log").use { it.moveToFirst(); it.getLong(0) to it.getInt(1) }
        assertTrue(todayLog().first >= 60)

        // Leaving schedules the goal's sync; its worker sends it (user/reading-goal) and marks the day synced.
        activity.onBackPressedDispatcher.onBackPressed()
        val work = WorkManager.getInstance(activity)
        waitFor("the sync scheduled") { work.getWorkInfosForUniqueWork("daily_goal_sync").get().isNotEmpty() }
        val id = work.getWorkInfosForUniqueWork("daily_goal_sync").get().single().id
        // Runs the scheduled worker at once by its id, instead of waiting for WorkManager's own
        // timing.
        WorkManagerImpl.getInstance(activity).startWork(id.toString())
        // The worker marks the day synced by setting is_synced to 1.
        waitFor("the sent goal") { todayLog().second == 1 }
    }
}
