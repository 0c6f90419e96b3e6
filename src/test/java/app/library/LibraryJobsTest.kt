package app.library

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ApiEnvironment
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
            server = StandInServer.start(0).also { System.setProperty(ApiEnvironment.API_URL_PROPERTY, it.url) }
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
}
