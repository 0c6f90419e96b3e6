package app.library

import app.di.startStandInForApp
import app.di.stopForApp
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.navigation.findNavController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import androidx.recyclerview.widget.RecyclerView
import app.content.model.BooksLastReadChapter
import app.core.GlobalToLibraryCategory
import app.domain.interactors.UpdateBookLastReadChapterInteractor
import learn.english.lango.domain.model.LibraryCategoryType
import learn.english.lango.domain.model.ReaderContentParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import java.io.File
import app.data.repository.ContentRepository
import app.data.prefs.UserPreferences
import app.di.anonymousToken
import app.di.resetWorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import app.data.placeholder.EmptyTextContent
import app.data.placeholder.TextContent
import app.di.UserRepositoryFactory
import app.di.RepositoryModule
import app.di.dataModule
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.util.concurrent.TimeUnit

/** Home → Library, as a returning user goes, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h2400dp")
class LibraryJobsTest {

    companion object {
        private lateinit var server: StandInServer

        /** Before the App of the first test starts, since the app reads the server's address as it starts. */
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
        // The app's own definitions again, so that stopping Koin drops the instances the app made before the override.
        if (overridden) loadKoinModules(listOf(dataModule, RepositoryModule))
        stopKoin()
        resetWorkManager()
    }

    private fun signUp(): String = anonymousToken(server, "test-device")

    /** Runs the main looper while the app's background work goes on, until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The clock moves on too, so that frames (layout of new list rows) come.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun shownTexts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.shows(text: String) = shownTexts(window.decorView).any { it.text.toString() == text }

    private fun openLibrary(): MainActivity {
        AppStartTest.saveReturningUser()
        GlobalContext.get().get<UserPreferences>().setToken(signUp())
        // The tags, which sign-in syncs, before the library that refers to them.
        runBlocking { GlobalContext.get().get<ContentRepository>().syncTags() }
        val activity = AppStartTest.launchActivityThroughSplash()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.library
        waitFor("the library") { activity.shows("City of Rain") }
        return activity
    }

    @Test
    fun libraryTabShowsTheServersBooks() {
        val activity = openLibrary()
        // The stand-in's book comes with its author and the level heading of the user's library.
        for (text in listOf("City of Rain", "John Park", "Level: Beginner")) assertTrue(text, activity.shows(text))
    }

    /** Taps the shown text's nearest clickable view, as a finger does. */
    private fun MainActivity.tap(text: String) {
        val shown = shownTexts(window.decorView).first { it.text.toString() == text }
        generateSequence<View>(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun MainActivity.nav() = findNavController(R.id.navHostFragmentRoot)

    /** From the library tab to the book's details, until its chapters show. */
    private fun MainActivity.openBook(title: String, firstChapter: String, details: Int = R.id.bookDetails) {
        // Down the library, and along each row it passes, until the card shows.
        fun lists(v: View): List<RecyclerView> =
            (if (v is RecyclerView && v.isShown) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
        waitFor(title) { shows(title) || false.also { lists(window.decorView).forEach { it.scrollBy(300, 300) } } }
        tap(title)
        waitFor("the chapters of $title") { nav().currentDestination?.id == details && shows(firstChapter) }
    }

    /** Robolectric starts without a connected network; the download work waits for one, as on a device. */
    private fun connectNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED
        ))
        val network = manager.activeNetwork!!
        // Validated too, which WorkManager asks for on Android 8 and later.
        val capabilities = NetworkCapabilities(manager.getNetworkCapabilities(network)!!)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    private fun MainActivity.downloadAllShown() = findViewById<View>(R.id.ivDownloadAll)!!.isShown

    @Test
    fun downloadAllStoresEveryChapterAndContinueOpensTheLastReadOne() {
        val activity = openLibrary()
        val db = GlobalContext.get().get<ContentRepository>().databaseDataSource
        activity.openBook("The Green House", "Chapter 1. The house")
        assertTrue(activity.shows("Chapter 2. The garden"))
        waitFor("download all") { activity.downloadAllShown() }

        // The worker, made by Koin's worker factory, fetches each chapter: the EPUB, its words and paragraphs.
        connectNetwork()
        activity.findViewById<View>(R.id.ivDownloadAll)!!.performClick()
        waitFor("the downloads") { !activity.downloadAllShown() }
        for (chapterId in listOf(3011, 3012)) runBlocking {
            assertTrue(File(db.getChapterEpubFilePath(chapterId)!!).length() > 0)
            assertTrue(db.loadTopics(chapterId).isNotEmpty())
            assertTrue(db.loadCategoryItems(chapterId).isNotEmpty())
        }

        // As the reader saves it on closing a chapter: "continue" goes back to that chapter.
        runBlocking {
            GlobalContext.get().get<UpdateBookLastReadChapterInteractor>()
                .updateLastReadChapter(BooksLastReadChapter(301, 3012, ""))
        }
        waitFor("continue") { activity.shows(activity.getString(R.string.common_continue_reading)) }
        Thread.sleep(300) // past the 300 ms throttle that the download-all tap shares with this button
        activity.tap(activity.getString(R.string.common_continue_reading))
        waitFor("the reader") { activity.nav().currentDestination?.id == R.id.reader }
        val params = activity.nav().currentBackStackEntry!!.arguments!!.getParcelable<ReaderContentParams>("readerContentParams")
        assertEquals(3012, (params as ReaderContentParams.ChapterParams).pageNumber)
    }

    @Test
    fun aBookWithAPaidChapterHidesDownloadAllAndThePaidChapterOpensThePaywall() {
        val activity = openLibrary()
        activity.openBook("City of Rain", "Chapter 1. Morning rain")
        // "Download all" is decided after the chapters show, once the user's premium state is read.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse(activity.downloadAllShown())
        activity.tap("Chapter 2. The key")
        waitFor("the paywall") { activity.nav().currentDestination?.id == R.id.inAppPayments }
    }

    @Test
    fun theBookmarkReachesTheServerAndYourList() {
        val activity = openLibrary()
        activity.openBook("The Green House", "Chapter 1. The house")
        val bookmark = activity.findViewById<View>(R.id.ivBookmark)!!
        assertFalse(bookmark.isSelected)
        bookmark.performClick()
        val network = GlobalContext.get().get<ContentRepository>().networkDataSource
        waitFor("the bookmark on the server") {
            bookmark.isSelected && runBlocking { network.getLibrary() }.single { it.id == 301 }.isFavorite
        }

        // "Your list", the bookmarks' category list, holds the book and no other.
        activity.nav().navigate(GlobalToLibraryCategory(LibraryCategoryType.MY_LIST, "Your list", "bookmark"))
        waitFor("your list") { activity.nav().currentDestination?.id == R.id.libraryCategory && activity.shows("The Green House") }
        assertFalse(activity.shows("City of Rain"))
    }

    /** The reworked library and book details: remote-config variant "b", which the test's own Koin override gives. */
    private var overridden = false

    private fun openReworkedLibrary(): MainActivity {
        overridden = true
        loadKoinModules(module(override = true) {
            single<TextContent> { object : TextContent by EmptyTextContent() { override fun getLibraryReworkVariant() = "b" } }
            // The repository that reads it, which the app built as it started.
            single(definition = UserRepositoryFactory)
        })
        return openLibrary()
    }

    private fun MainActivity.readerChapterId(): Int {
        waitFor("the reader") { nav().currentDestination?.id == R.id.reader }
        val params = nav().currentBackStackEntry!!.arguments!!.getParcelable<ReaderContentParams>("readerContentParams")
        return (params as ReaderContentParams.ChapterParams).pageNumber
    }

    @Test
    fun theReworkedDetailsDownloadAllBookmarkAndContinueWithTheLastReadChapter() {
        val activity = openReworkedLibrary()
        val db = GlobalContext.get().get<ContentRepository>().databaseDataSource
        activity.openBook("The Green House", "Chapter 1. The house", R.id.bookDetailsV2)
        assertTrue(activity.shows("Chapter 2. The garden"))

        // The first row puts every chapter's files on the device, through the background work.
        connectNetwork()
        activity.tap(activity.getString(R.string.chapters_download_all))
        waitFor("the downloads") {
            listOf(3011, 3012).all { id -> runBlocking { db.getChapterEpubFilePath(id) }?.let { File(it).length() > 0 } == true }
        }
        val bookmark = activity.findViewById<View>(R.id.ivBookmark)!!
        bookmark.performClick()
        waitFor("the bookmark") { bookmark.isSelected }

        runBlocking {
            GlobalContext.get().get<UpdateBookLastReadChapterInteractor>()
                .updateLastReadChapter(BooksLastReadChapter(301, 3012, ""))
        }
        waitFor("continue") { activity.shows(activity.getString(R.string.common_continue_reading)) }
        Thread.sleep(300)
        activity.tap(activity.getString(R.string.common_continue_reading))
        assertEquals(3012, activity.readerChapterId())
    }

    @Test
    fun theReworkedDetailsOfABookWithAPaidChapterStartReadingAndSendThePaidChapterToThePaywall() {
        val activity = openReworkedLibrary()
        activity.openBook("City of Rain", "Chapter 1. Morning rain", R.id.bookDetailsV2)
        // No "download all" row while a chapter is paid for a free user.
        assertFalse(activity.shows(activity.getString(R.string.chapters_download_all)))

        // Nothing read yet: the first chapter, not on the device, is fetched and opens.
        activity.tap(activity.getString(R.string.common_start_reading))
        assertEquals(3021, activity.readerChapterId())
        assertTrue(runBlocking { GlobalContext.get().get<ContentRepository>().databaseDataSource.getChapterEpubFilePath(3021) } != null)
        activity.nav().popBackStack()
        waitFor("the details again") { activity.shows("Chapter 2. The key") }
        activity.tap("Chapter 2. The key")
        waitFor("the paywall") { activity.nav().currentDestination?.id == R.id.inAppPayments }
    }
}
