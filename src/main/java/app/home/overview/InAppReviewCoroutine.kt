package app.home.overview

import learn.english.lango.presentation.home.HomeFragment

/**
 * Review info is requested before the activity check, so it is fetched even when the fragment is
 * detached.
 */
suspend fun HomeFragment.showInAppReviewDialog() {
    val reviewManager = analyticsTracker.value
    val reviewInfo = reviewManager.requestReviewInfo()
    val activity = this.activity ?: return
    analyticsTracker.value.launchReviewFlow(activity, reviewInfo)
}
