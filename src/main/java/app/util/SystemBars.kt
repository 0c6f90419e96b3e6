package app.util

import android.content.Context
import android.content.res.Configuration
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** True while the context's configuration is in night (dark) mode. */
fun Context.isNightMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

val Context.isDarkMode: Boolean get() = isNightMode()

/**
 * Dark status-bar icons for a light screen; [forceDarkAppearance] (a dark screen) asks for light
 * icons instead.
 */
fun Window.setLightStatusBarAppearance(forceDarkAppearance: Boolean) {
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = !forceDarkAppearance
}
