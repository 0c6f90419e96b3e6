// Stand-in for HMS Base's HuaweiApiAvailability, which no registry serves: Huawei Mobile Services
// always answer available (status 0), so there is never an error to resolve.
package com.huawei.hms.api

import android.app.Activity
import android.content.Context

class HuaweiApiAvailability private constructor() {
    fun isHuaweiMobileServicesAvailable(context: Context): Int = SUCCESS

    fun isUserResolvableError(errorCode: Int): Boolean = false

    fun resolveError(activity: Activity, errorCode: Int, requestCode: Int): Boolean = errorCode == SUCCESS

    companion object {
        const val SUCCESS = 0
        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
