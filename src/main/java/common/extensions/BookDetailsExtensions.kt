package common.extensions

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.analytics.toAnalyticsName

/** The context of the bound views. */
fun ViewBinding.contextOf(): Context = root.context

/** A localized title as analytics names it. */
fun Map<String, String>.formatLabel(): String = toAnalyticsName()
