package app.library

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import app.core.ApiEnvironment
import app.data.repository.ContentRepository
import app.data.prefs.UserPreferences
import app.data.storage.StorageDataSource
import app.di.resetWorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Home → Library → a book's details, as a returning user goes, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h2400dp")
class LibraryJobsTest {

    private val server = StandInServer.start(0).also { System.setProperty(ApiEnvironment.API_URL_PROPERTY, it.url) }

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
        server.stop()
        System.clearProperty(ApiEnvironment.API_URL_PROPERTY)
    }

    /** An anonymous user's token, as the app's sign-up gets it. */
    private fun signUp(): String {
        val connection = URL(server.url + "sign-up").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"device_id\":\"test-device\"}".toByteArray()) }
        return connection.getHeaderField("token")
    }

    /** Runs the main looper while the app's background work goes on, until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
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
        val activity = AppStartTest.launchActivityThroughSplash()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.library
        waitFor("the library") { activity.shows("The Green House") }
        return activity
    }

    @Test
    fun libraryTabShowsTheServersBooks() {
        val activity = openLibrary()
        for (title in listOf("The Green House", "City of Rain", "Tea for Two")) assertTrue(title, activity.shows(title))
    }

    @Test
    fun bookDetailsListChaptersAndDownloadAllStoresEveryChapterForTheReader() {
        val activity = openLibrary()
        val card = shownTexts(activity.window.decorView).first { it.text.toString() == "The Green House" }
        generateSequence<View>(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val nav = activity.findNavController(R.id.navHostFragmentRoot)
        waitFor("the chapters") { nav.currentDestination?.id == R.id.bookDetails && activity.shows("Chapter 2. The garden") }
        assertTrue(activity.shows("Chapter 1. The house"))

        val downloadAll = activity.findViewById<View>(R.id.ivDownloadAll)
        assertTrue(downloadAll.isShown)
        downloadAll.performClick()
        val storage = GlobalContext.get().get<StorageDataSource>()
        val database = GlobalContext.get().get<ContentRepository>().databaseDataSource
        // The worker stores each chapter's EPUB and records its path, which the reader reads back.
        waitFor("the downloads") { !downloadAll.isShown }
        runBlocking {
            for (chapterId in listOf(3011, 3012)) {
                assertTrue(storage.chapterEpubExists(chapterId))
                val path = database.getChapterEpubFilePath(chapterId)!!
                assertTrue(path, File(path).length() > 0)
            }
        }
        assertEquals(R.id.bookDetails, nav.currentDestination?.id)
    }
}
