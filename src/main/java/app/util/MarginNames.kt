package app.util

import android.content.Context
import android.view.View
import java.util.Locale

/** [postUpdateMargins] with the layout params' own names for the two margins it sets. */
fun View.postUpdateMargins(topMargin: Int? = null, bottomMargin: Int? = null) =
    postUpdateMargins(top = topMargin, bottom = bottomMargin)

/** [locale] read as a property. */
val Context.locale: Locale get() = locale()
