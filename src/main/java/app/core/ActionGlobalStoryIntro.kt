/*
 * Navigation step along actionGlobalStoryIntro; two instances with the same exerciseId are equal,
 * and the id travels under "exerciseId".
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

data class ActionGlobalStoryIntro(
    val exerciseId: Int
) : NavDirections {

    override fun getActionId(): Int = R.id.actionGlobalStoryIntro

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("exerciseId", this.exerciseId)
        return result
    }

}
