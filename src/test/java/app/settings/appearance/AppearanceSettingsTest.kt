/*
 * Starts the app's Koin graph through KoinStartupConfig, with the network and vocabulary sources
 * replaced by proxies that throw on any call. It then hosts AppearanceSettingsFragment in a plain
 * AppCompatActivity and taps the dark mode. The test checks that the mode is saved at once, and
 * that the views show it as checked once the preference comes back after its debounce.
 */
package app.settings.appearance

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.data.repository.UserRepository
import app.data.database.datasource.VocabularyRepository
import app.di.KoinStartupConfig
import learn.english.lango.domain.model.AppearanceMode
import learn.english.lango.huawei.R
import learn.english.lango.presentation.home.settings.appearance.AppearanceSettingsFragment
import learn.english.lango.utils.widgets.AppearanceModeView
import java.lang.reflect.Proxy
import learn.english.lango.data.network.datasource.NetworkDataSource
import org.junit.After
import org.koin.dsl.module
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppearanceSettingsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A dynamic proxy of the interface whose every method throws UnsupportedOperationException, so
     * any call made on this path fails the test.
     */
    private fun <T> unused(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> throw UnsupportedOperationException() })

    @Test
    fun choosingDarkIsSavedAndShownAsSelected() {
        // The app's graph; the network and database sources (not in the build yet) are never
        // called on this path.
        val network = unused(NetworkDataSource::class.java)
        val database = unused(VocabularyRepository::class.java)
        val koin = startKoin {
            KoinStartupConfig(RuntimeEnvironment.getApplication(), false).invoke(this)
            // These singles, added after the app's modules, supply the two proxies for their
            // types.
            modules(module { single { network }; single { database } })
        }.koin
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so that the fragment's views inflate under AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = AppearanceSettingsFragment()
        // commitNow adds the fragment synchronously, so requireView works after the looper idles.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        view.findViewById<View>(R.id.modeDark)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = koin.get<UserRepository>().prefsDataSource
        // The preference is written at once, before the debounce elapses.
        assertEquals(AppearanceMode.DARK, prefs.getAppearanceMode())
        // The saved mode comes back through the preference flow, debounced by 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertTrue(view.findViewById<AppearanceModeView>(R.id.modeDark)!!.isChecked)
        assertFalse(view.findViewById<AppearanceModeView>(R.id.modeLight)!!.isChecked)
    }
}
