package app.util

import android.content.Context
import android.content.res.Configuration

/** True while the context's configuration is in landscape orientation. */
val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
