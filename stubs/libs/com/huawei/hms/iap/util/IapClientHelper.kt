// Stand-in for HMS In-App Purchases' IapClientHelper, which no registry serves.
package com.huawei.hms.iap.util

import android.content.Intent
import com.huawei.hms.iap.Iap

object IapClientHelper {
    /** The return code a Huawei screen put in its result; an intent without one is an error (-1). */
    @JvmStatic
    fun parseRespCodeFromIntent(intent: Intent): Int = intent.getIntExtra(Iap.EXTRA_RETURN_CODE, -1)
}
