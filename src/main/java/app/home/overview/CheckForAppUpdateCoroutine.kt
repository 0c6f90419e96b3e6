package app.home.overview

import app.update.UpdateState

/**
 * Sets loadingState to true only when the check returns UpdateState.Exists, and to false
 * otherwise.
 */
suspend fun OverviewViewModel.checkForAppUpdate() {
    val hasUpdate = updatesManager.checkUpdate() is UpdateState.Exists
    loadingState.value = hasUpdate
}
