package learn.english.lango.presentation.main

import app.di.startStandInForApp
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.domain.interactors.DeviceHolder
import learn.english.lango.domain.model.AppearanceMode
import org.junit.Assert.assertNotSame
import org.robolectric.android.controller.ActivityController
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.work.WorkManager
import app.content.model.GoalLevel
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.Motivation
import app.content.model.User
import app.content.model.UserAuthResult
import app.data.repository.UserRepository
import app.di.resetWorkManager
import kotlinx.coroutines.runBlocking
import learn.english.lango.App
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.huawei.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import standin.StandInServer
import java.util.concurrent.TimeUnit

/** The start as Android runs it: App from the manifest (Koin, WorkManager), then MainActivity from the launcher intent, through the splash. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val server = startStandInForApp()

    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
        resetWorkManager()
        server.stop()
    }

    @Test
    fun newUserLandsOnGdpr() {
        assertEquals(R.id.gdpr, launchThroughSplash().currentDestination?.id)
    }

    @Test
    fun returningUserLandsOnHomeWithTheSyncsEnqueued() {
        saveReturningUser()
        assertEquals(R.id.home, launchThroughSplash().currentDestination?.id)
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        for (name in listOf("periodic_sync", "analytics_user_properties_sync")) {
            assertTrue(name, workManager.getWorkInfosForUniqueWork(name).get().isNotEmpty())
        }
    }

    @Test
    fun changingTheAppLanguageRecreatesTheActivityInIt() {
        val controller = launchControllerThroughSplash()
        val before = controller.get()
        // As the native language screen and the profile settings set it.
        GlobalContext.get().get<DeviceHolder>().setSystemLanguage(SystemLanguage.SPANISH)
        // The language updates are debounced by 500 ms.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)

        val after = controller.get()
        assertNotSame(before, after)
        assertEquals("es", after.resources.configuration.locales[0].language)
        assertEquals(R.id.gdpr, after.findNavController(R.id.navHostFragmentRoot).currentDestination?.id)
    }

    @Test
    fun theSavedAppearanceIsAppliedAtStart() {
        // A dark appearance saved by an earlier run; then the process starts again.
        val app = RuntimeEnvironment.getApplication() as App
        app.getSharedPreferences("engular_preferences", Context.MODE_PRIVATE).edit()
            .putString("appearance_mode", AppearanceMode.DARK.name).commit()
        stopKoin()
        resetWorkManager()
        // Activities that earlier test classes left running would be recreated by the mode change, outside their own test.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        app.onCreate()
        ShadowLooper.idleMainLooper()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val activity = launchActivityThroughSplash()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    companion object {
        /** A user stored in the database, as after an earlier sign-in. */
        fun saveReturningUser() {
            val user = User(
                1, "Ann", "ann@example.org", true, false, false, SystemLanguage.UKRAINIAN, Motivation.TRAVEL,
                LanguageLevel.BEGINNER, Duration.ofMinutes(10), listOf(DayOfWeek.MONDAY), Duration.ofHours(19),
                LearningGoalsGrades(GoalLevel.TWO, GoalLevel.FIVE, GoalLevel.ONE, GoalLevel.TEN),
                SystemLanguage.ENGLISH, 20, null, listOf(3), false,
            )
            runBlocking { GlobalContext.get().get<UserRepository>().saveUserData(UserAuthResult("token", "refresh", user)) }
        }

        /** Starts MainActivity as the launcher does and lets the splash's wait pass; returns the root nav controller. */
        fun launchThroughSplash(): NavController = launchActivityThroughSplash().findNavController(R.id.navHostFragmentRoot)

        /** As [launchThroughSplash], returning the activity. */
        fun launchActivityThroughSplash(): MainActivity = launchControllerThroughSplash().get()

        /** As [launchThroughSplash], returning the activity's controller (it follows a recreation). */
        fun launchControllerThroughSplash(): ActivityController<MainActivity> {
            val app = RuntimeEnvironment.getApplication()
            val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val nav = controller.get().findNavController(R.id.navHostFragmentRoot)
            // The splash checks the stored user off the main thread, then waits two seconds.
            for (i in 0 until 500) {
                if (nav.currentDestination?.id != R.id.splash) break
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }
            ShadowLooper.idleMainLooper()
            return controller
        }
    }
}
