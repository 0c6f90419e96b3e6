package base.core.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.android.ads.BannerSize

/**
 * Stand-in for the ad service: no ad SDK is in this build, so there is no ad state to reload. The
 * reader shows its banner by itself, and only for users without premium.
 */
class AdManager {

    /** Called for each update of the signed-in user; the stand-in has nothing to reload. */
    fun refresh() {
    }

    /**
     * A banner for [adUnitId]: a plain placeholder that holds the ad's place on the screen; no ad is
     * fetched, so [onImpression] is never called.
     */
    fun createBannerView(context: Context, adUnitId: String, size: BannerSize, onImpression: () -> Unit): View =
        TextView(context).apply {
            text = adUnitId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (size.heightDp * context.resources.displayMetrics.density).toInt()
            )
        }
}
