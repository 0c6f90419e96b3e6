package app.util

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Gives this themed context [base]'s configuration with the night bits of uiMode set to
 * [nightMode] (e.g. [Configuration.UI_MODE_NIGHT_NO] = 16 for screens always shown light).
 * Must be called before the context's resources are first read.
 */
fun ContextThemeWrapper.overrideUiMode(base: Context, nightMode: Int) {
    val configuration = Configuration(base.resources.configuration)
    configuration.uiMode = nightMode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
    applyOverrideConfiguration(configuration)
}
