package app.home.overview

import app.ratedialog.RateUsDialog
import kotlinx.coroutines.delay
import learn.english.lango.presentation.home.HomeFragment

/**
 * Waits three seconds, then shows a new RateUsDialog in the child fragment manager under the tag
 * "rate_us_dialog".
 */
suspend fun HomeFragment.showRateUsDialog() {
    delay(3000L)
    val rateDialog = RateUsDialog()
    rateDialog.showDialog(childFragmentManager, "rate_us_dialog")
}
