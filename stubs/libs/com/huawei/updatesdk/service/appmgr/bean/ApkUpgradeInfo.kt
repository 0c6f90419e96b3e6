// Stand-in for the AppGallery update SDK's ApkUpgradeInfo (com.huawei.updatesdk), which no
// registry serves; the stand-in update client never finds an update, so it holds nothing.
package com.huawei.updatesdk.service.appmgr.bean

import java.io.Serializable

class ApkUpgradeInfo : Serializable
