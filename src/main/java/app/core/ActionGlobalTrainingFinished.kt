/*
 * Navigation step along actionGlobalTrainingFinished, passing the enoughWordsForNextTraining flag
 * as a boolean under a Bundle key identical to the property name.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

data class ActionGlobalTrainingFinished(
    val enoughWordsForNextTraining: Boolean
) : NavDirections {

    override fun getActionId(): Int = R.id.actionGlobalTrainingFinished

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("enoughWordsForNextTraining", this.enoughWordsForNextTraining)
        return result
    }

}
