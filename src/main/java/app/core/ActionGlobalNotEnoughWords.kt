/*
 * Navigation directions for the global not-enough-words action, passing the remaining word count
 * as the Int argument "wordsLeft".
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

data class ActionGlobalNotEnoughWords(
    val wordsLeft: Int
) : NavDirections {

    override fun getActionId(): Int = R.id.actionGlobalNotEnoughWords

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("wordsLeft", this.wordsLeft)
        return result
    }

}
