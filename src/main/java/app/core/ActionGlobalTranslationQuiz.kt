/*
 * Navigation directions for the global translation-quiz action, passing the exercise id in a new
 * Bundle under the key "exerciseId".
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

data class ActionGlobalTranslationQuiz(
    val exerciseId: Int
) : NavDirections {

    override fun getActionId(): Int = R.id.actionGlobalTranslationQuiz

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("exerciseId", this.exerciseId)
        return result
    }

}
