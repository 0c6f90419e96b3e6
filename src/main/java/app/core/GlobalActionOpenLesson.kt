/*
 * Navigation directions for the global open-lesson action, passing the lesson id as the Int
 * argument "lessonId".
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

data class GlobalActionOpenLesson(
    val lessonId: Int
) : NavDirections {

    override fun getActionId(): Int = R.id.global_action_open_lesson

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("lessonId", this.lessonId)
        return result
    }

}
