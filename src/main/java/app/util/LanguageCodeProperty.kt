package app.util

import android.content.Context

/** The UI language code, read as a property where callers write `context.languageCode`. */
val Context.languageCode: String
    get() = languageCode()
