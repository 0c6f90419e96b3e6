package app.home.overview

import app.ratedialog.NpsRateDialog
import kotlinx.coroutines.delay
import learn.english.lango.presentation.home.HomeFragment

/**
 * After a three-second suspend, shows a new NpsRateDialog tagged "NpsRateDialog"; if the coroutine
 * is cancelled during the delay, no dialog appears.
 */
suspend fun HomeFragment.showNpsRateDialog() {
    delay(3000L)
    val rateDialog = NpsRateDialog()
    rateDialog.show(childFragmentManager, "NpsRateDialog")
}
