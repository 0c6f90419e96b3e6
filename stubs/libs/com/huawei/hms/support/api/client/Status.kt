// Stand-in for HMS Base's Status, which no registry serves. A status with a resolution stands for a
// Huawei screen (the checkout): startResolutionForResult hands the screen's answer to the
// activity's onActivityResult on the main looper, as the real screen's result would arrive.
package com.huawei.hms.support.api.client

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

class Status(val statusCode: Int, private val resolution: (() -> Intent)? = null) {
    val isSuccess: Boolean get() = statusCode == 0

    fun hasResolution(): Boolean = resolution != null

    fun startResolutionForResult(activity: Activity, requestCode: Int) {
        val data = resolution?.invoke() ?: return
        Handler(Looper.getMainLooper()).post {
            // onActivityResult is protected: the only way in from outside the activity.
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(activity, requestCode, Activity.RESULT_OK, data)
        }
    }

    companion object {
        @JvmField val SUCCESS = Status(0)
    }
}
