// Stand-in for the app's banner-ad service: the ad network's SDK is not rebuilt here. The banner it
// makes is a plain placeholder that holds the ad's place on the screen; no ad is fetched or shown.
package base.android.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The banner sizes the screens ask for. */
enum class BannerSize(val heightDp: Int) {
    Smart(50),
}

class AdsManager {
    /**
     * A banner view for [adUnitId]. [onImpression] is called when an ad is shown, which the
     * placeholder never does.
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
