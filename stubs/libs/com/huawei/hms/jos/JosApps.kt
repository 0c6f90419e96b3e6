// Stand-in for HMS JOS (com.huawei.hms:jos) and its AppGallery update client, which no registry
// serves: every update check answers that there is no update.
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

    fun checkAppUpdate(context: Context, callback: CheckUpdateCallBack) {
        Handler(Looper.getMainLooper()).post { callback.onUpdateInfo(Intent().putExtra("status", NO_UPGRADE_INFO)) }
    }

    /** With no update there is nothing to show. */
    fun showUpdateDialog(activity: Activity, info: ApkUpgradeInfo?, forceUpdate: Boolean) {}
}
