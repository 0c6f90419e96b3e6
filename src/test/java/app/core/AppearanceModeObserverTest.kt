/*
 * Checks that AppearanceModeObserver, used as the onEach action on a flow of AppearanceMode
 * values, sets AppCompatDelegate's default night mode for each value. It runs under Robolectric
 * with a plain Application, and reads the global night mode after each emission to see the effect.
 */
package app.core

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import learn.english.lango.domain.model.AppearanceMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppearanceModeObserverTest {

    /** The saved appearance setting, collected as App collects it, sets AppCompat's night mode. */
    @Test
    fun eachAppearanceModeSetsTheMatchingNightMode() = runBlocking {
        // The observer's only visible effect is the global night mode, so that mode is sampled in
        // collect, after onEach has run for the value.
        val applied = mutableListOf<Int>()
        flowOf(AppearanceMode.DARK, AppearanceMode.LIGHT, AppearanceMode.SYSTEM)
            .onEach(AppearanceModeObserver(RuntimeEnvironment.getApplication(), null))
            .collect { applied += AppCompatDelegate.getDefaultNightMode() }

        // Order matters: DARK gives MODE_NIGHT_YES, LIGHT gives MODE_NIGHT_NO, and SYSTEM gives
        // MODE_NIGHT_FOLLOW_SYSTEM.
        assertEquals(
            listOf(
                AppCompatDelegate.MODE_NIGHT_YES,
                AppCompatDelegate.MODE_NIGHT_NO,
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ),
            applied
        )
    }
}
