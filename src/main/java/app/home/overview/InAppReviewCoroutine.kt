package app.home.overview

import learn.english.lango.presentation.home.HomeFragment

/**
 * Requests review info from analyticsTracker, then launches the review flow on the fragment's
 * activity. Returns without showing anything if the info or the activity is null.
 */
suspend fun HomeFragment.showInAppReviewDialog() {
    val reviewManager = analyticsTracker
    val reviewInfo = reviewManager.requestReviewInfo() ?: return
    val activity = this.activity ?: return
    analyticsTracker.launchReviewFlow(activity, reviewInfo)
}
