/*
 * Contract for review flows: fetch a ReviewInfo, then launch the flow with it.
 */
package app.review

import android.app.Activity

interface ReviewManager {
  suspend fun requestReviewInfo(): ReviewInfo?

  suspend fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo)
}
