/*
 * A zero-argument callback that logs an ad_impression analytics event for a banner ad, with the
 * none placement, through the reader view model.
 */
package app.reader

import learn.english.lango.presentation.reader.ReaderFragment
import kotlin.jvm.internal.Lambda
import app.ads.AdPlacements

class BannerAdImpressionTracker(val fragment: ReaderFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.analyticsManager.logEvent(
            "ad_impression",
            mapOf("ad_type" to "banner", "ad_placement" to AdPlacements.none.value))
    }
}
