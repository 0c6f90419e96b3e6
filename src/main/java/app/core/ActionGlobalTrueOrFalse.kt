/*
 * Navigation directions for the global true-or-false action, passing the exercise id as the Int
 * argument "exerciseId".
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

data class ActionGlobalTrueOrFalse(
    val exerciseId: Int
) : NavDirections {

    override fun getActionId(): Int = R.id.actionGlobalTrueOrFalse

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("exerciseId", this.exerciseId)
        return result
    }

}
