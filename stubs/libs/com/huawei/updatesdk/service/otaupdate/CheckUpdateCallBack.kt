// Stand-in for the AppGallery update SDK's CheckUpdateCallBack (com.huawei.updatesdk), which no
// registry serves.
package com.huawei.updatesdk.service.otaupdate

import android.content.Intent

interface CheckUpdateCallBack {
    fun onUpdateInfo(intent: Intent?)
    fun onMarketInstallInfo(intent: Intent?)
    fun onMarketStoreError(errorCode: Int)
    fun onUpdateStoreError(errorCode: Int)
}
