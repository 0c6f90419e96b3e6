/*
 * Checks for an app update through the Huawei app update client and turns its callback into a
 * suspending call. checkUpdate suspends until UpdateCallback reports back, and the callback stores
 * the upgrade info on this manager. showUpdateDialog later hands that stored info to the client,
 * so it depends on an earlier checkUpdate.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class HuaweiUpdateManager(appContext: Context) : UpdateManager {

  private val client = JosApps.getAppUpdateClient(appContext)
  private val context = appContext
  /**
   * Overwritten on every onUpdateInfo call, and set to null when the intent carries no upgrade
   * info.
   */
  private var updateInfo: ApkUpgradeInfo? = null

  override suspend fun checkUpdate(): UpdateState = suspendCancellableCoroutine { cont ->
    try {
      client.checkAppUpdate(context, UpdateCallback(cont, this))
    } catch (e: Exception) {
      // A synchronous failure counts as no update. The isActive check skips resuming a
      // continuation that was cancelled or already resumed.
      if (cont.isActive) cont.resume(UpdateState.Absent)
    }
  }

  override fun showUpdateDialog(activity: Activity) {
    client.showUpdateDialog(activity, updateInfo, true)
  }

  private class UpdateCallback(
    private val continuation: CancellableContinuation<UpdateState>,
    private val manager: HuaweiUpdateManager
  ) : CheckUpdateCallBack {

    override fun onUpdateInfo(intent: Intent?) {
      val status: Int? = intent?.getIntExtra("status", 0)
      val resultCode = intent?.getIntExtra("failcause", 0)
      // A null intent and an extra of a different type both give null here.
      val info = intent?.getSerializableExtra("updatesdk_update_info") as? ApkUpgradeInfo
      manager.updateInfo = info
      if (info == null) {
        if (continuation.isActive) continuation.resume(UpdateState.Absent)
        return
      }
      // This path always reports priority 0.
      if (continuation.isActive) continuation.resume(UpdateState.Exists(0))
    }

    override fun onMarketInstallInfo(intent: Intent?) {}

    override fun onMarketStoreError(errorCode: Int) {}

    override fun onUpdateStoreError(errorCode: Int) {}
  }
}
