/*
 * Checks PrefsDataSourceImpl, built on the Robolectric Application with a Gson instance and the
 * screen mappers. Each test writes a preference and reads it back through its getter and, where
 * one exists, its update flow. The instance is a field, so JUnit creates a new one for each test,
 * while the threetenbp zone data is loaded in @Before. Several checks also confirm that a
 * neighbouring flag keeps its default value, so a write stored under another preference's key
 * shows up as a failure.
 */
package app.data.prefs

import android.app.Application
import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.network.mapper.ScreensFromApiMapper
import learn.english.lango.data.network.mapper.ScreensToApiMapper
import learn.english.lango.domain.model.AppearanceMode
import learn.english.lango.domain.model.SystemLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/**
 * Each read meets the key its write stores, where the names used to be crossed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsDataSourceImplTest {

    /**
     * Typed as UserPreferences, so the tests reach the implementation only through that interface.
     */
    private val prefs: UserPreferences = PrefsDataSourceImpl(
        RuntimeEnvironment.getApplication(), Gson(), ScreensFromApiMapper(), ScreensToApiMapper()
    )

    @Before
    fun initTimeZones() {
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun appearanceModeAndTrainingHackAreKeptApart() = runBlocking {
        prefs.setAppearanceMode(AppearanceMode.DARK)
        // The training hack is set right after the appearance mode, so the reads below show
        // whether the two values share a key.
        prefs.setTrainingHackEnabled(true)

        assertEquals(AppearanceMode.DARK, prefs.getAppearanceMode())
        assertEquals(AppearanceMode.DARK, prefs.observeAppearanceMode().first())
        assertTrue(prefs.getTrainingHackStateUpdates().first())
        // Vibration and the auth-screen flag were never set and must still read false.
        assertFalse(prefs.getVibrationStateUpdates().first())
        assertFalse(prefs.isAuthScreenShown())
    }

    @Test
    fun tokensAreReadBackAndLogoutWipesThemButNotTheDevice() {
        // Read before clear, so the test can check afterwards that clear leaves the device id
        // unchanged.
        val deviceId = prefs.getDeviceId()
        prefs.setToken("access")
        prefs.setRefreshToken("refresh")

        assertEquals("access", prefs.token)
        assertEquals("refresh", prefs.refreshToken)

        prefs.clear()
        assertNull(prefs.token)
        assertNull(prefs.refreshToken)
        assertEquals(deviceId, prefs.getDeviceId())
    }

    @Test
    fun systemLanguageIsReadAsWritten() = runBlocking {
        prefs.setSystemLanguage(SystemLanguage.RUSSIAN)

        assertEquals(SystemLanguage.RUSSIAN, prefs.getCurrentSystemLanguage())
        assertEquals(SystemLanguage.RUSSIAN, prefs.getCurrentSystemLanguageUpdates().first())
    }

    @Test
    fun eachShownFlagAndSyncDateHasItsOwnKey() {
        // Marking the wow window sets only its own flag; the auth-screen and notified flags stay
        // false.
        prefs.markWowAuthWindowHasBeenShown()
        assertTrue(prefs.isWowDialogShown())
        assertFalse(prefs.isAuthScreenShown())
        assertFalse(prefs.isNotified())

        prefs.markFirstTrainingCompleted()
        assertTrue(prefs.isFirstTrainingCompleted())

        prefs.setLastWodSyncDate(LocalDate.of(2021, 5, 3))
        assertEquals(LocalDate.of(2021, 5, 3), prefs.getLastWodSyncDate())
        prefs.saveLastSyncTime()
        // saveLastSyncTime must not set the courses-progress sync time, which stays null.
        assertNull(prefs.getCoursesProgressLastSyncTime())
        prefs.clearLastSyncDate()
        // After clearLastSyncDate, getLastSyncTime reads null.
        assertNull(prefs.getLastSyncTime())
        // The language change resets the word-of-the-day date so it syncs again.
        prefs.setLastWodSyncDate(null)
        assertNull(prefs.getLastWodSyncDate())
    }
}
