// Stand-in for HMS JOS (com.huawei.hms:jos) and its AppGallery update client, which no registry
// serves: an update check answers that there is no update, unless a test's own call set one
// ([AppUpdateClient.setAvailableUpdate]).
package com.huawei.hms.jos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

object JosApps {
    @JvmStatic
    fun getAppUpdateClient(context: Context): AppUpdateClient = AppUpdateClient
}

object AppUpdateClient {
    /** The status an update check reports when the store has no newer version. */
    const val NO_UPGRADE_INFO = 3

    /** The status an update check reports when the store has a newer version. */
    const val HAS_UPGRADE_INFO = 7

    private var availableUpdate: ApkUpgradeInfo? = null

    /** Only a test's own call makes the store report a newer version (null: none again). */
    fun setAvailableUpdate(info: ApkUpgradeInfo?) { availableUpdate = info }

    fun checkAppUpdate(context: Context, callback: CheckUpdateCallBack) {
        val info = availableUpdate
        val result = if (info == null) Intent().putExtra("status", NO_UPGRADE_INFO)
        else Intent().putExtra("status", HAS_UPGRADE_INFO).putExtra("updatesdk_update_info", info)
        Handler(Looper.getMainLooper()).post { callback.onUpdateInfo(result) }
    }

    /** The store's own update dialog: nothing to show here. */
    fun showUpdateDialog(activity: Activity, info: ApkUpgradeInfo?, forceUpdate: Boolean) {}
}
