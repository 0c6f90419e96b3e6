package app.util.labelformat

import android.view.View
import app.analytics.toAnalyticsValue
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The Glide request manager tied to the view's lifecycle, for loading card images into it. */
fun requestManagerFor(view: View): RequestManager = Glide.with(view)

/** A localised title as the single value analytics events carry. */
fun Map<String, String>.mapToString(): String = toAnalyticsValue(this)
