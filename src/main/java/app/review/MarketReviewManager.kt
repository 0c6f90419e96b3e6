/*
 * Review flow with no in-app review step. requestReviewInfo always returns ReviewInfo.EMPTY, and
 * launchReviewFlow ignores the info it is given and opens this app's store page through an
 * appmarket details link.
 */
package app.review

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class MarketReviewManager(appContext: Context) : ReviewManager {

  override suspend fun requestReviewInfo(): ReviewInfo? {
    return ReviewInfo.EMPTY
  }

  override suspend fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo) {
    try {
      Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=${activity.packageName}")).apply {
        // The store page opens as a new task.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }.also { marketIntent ->
        activity.startActivity(marketIntent)
      }
    } catch (_: ActivityNotFoundException) {
      // Ignored: no app can open the store page
    }
  }
}
