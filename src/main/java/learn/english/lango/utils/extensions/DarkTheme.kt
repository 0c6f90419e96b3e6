package learn.english.lango.utils.extensions

import android.content.Context
import android.content.res.Configuration

/** True when the context's configuration is in night (dark) mode. */
fun Context.isDarkTheme(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
