/*
 * Contract for checking for an update and then showing the update prompt.
 */
package app.update

import android.app.Activity

interface UpdateManager {
  suspend fun checkUpdate(): UpdateState
  fun showUpdateDialog(activity: Activity)
}
