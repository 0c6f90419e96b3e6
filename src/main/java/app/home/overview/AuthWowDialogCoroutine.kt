/*
 * Asks on the IO dispatcher whether the auth dialog should appear. If it should, waits one second,
 * posts a Unit event for observers and then records the dialog as shown.
 */
package app.home.overview

import app.domain.interactors.ShouldShowWowAuthDialogContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun OverviewViewModel.checkIfShouldShowAuthWowDialog() {
    val shouldShow = withContext(Dispatchers.IO) { ShouldShowWowAuthDialogContinuation(shouldShowWowAuthDialog).invoke() }
    if (!shouldShow) return

    delay(1000)
    unitEvents.postValue(Unit)
    wowAuthDialogWasShown()
}
