// Stand-in for the AppGallery update SDK's ApkUpgradeInfo (com.huawei.updatesdk), which no
// registry serves; the stand-in update client only hands one on when a test set it, so it holds nothing.
package com.huawei.updatesdk.service.appmgr.bean

import java.io.Serializable

class ApkUpgradeInfo : Serializable
