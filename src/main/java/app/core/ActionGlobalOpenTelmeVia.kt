/*
 * Navigation step along actionGlobalOpenTelmeVia; lessonId goes into a new Bundle under
 * "lessonId", the argument name the destination must declare.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

data class ActionGlobalOpenTelmeVia(
    val lessonId: Int
) : NavDirections {

    override fun getActionId(): Int = R.id.actionGlobalOpenTelmeVia

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("lessonId", this.lessonId)
        return result
    }

}
