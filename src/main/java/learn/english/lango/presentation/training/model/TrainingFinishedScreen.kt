/*
 * Training-finished screen with one flag: whether enough words remain for another training. That
 * flag chooses the background and is passed both in the navigation bundle and in the global
 * action's directions.
 */
package learn.english.lango.presentation.training.model

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.core.ActionGlobalTrainingFinished
import kotlinx.parcelize.Parcelize
import learn.english.lango.huawei.R

@Parcelize
class TrainingFinishedScreen(
    val isEnoughWordsForNextTraining: Boolean
) : TrainingScreenData(R.id.trainingFinished) {

    override fun getBackgroundColor(context: Context): Int {
        // For example, true gives a black background and false gives a white one.
        return when {
            isEnoughWordsForNextTraining -> Color.BLACK
            else -> Color.WHITE
        }
    }

    override fun getNavArguments(): Bundle {
        return bundleOf("enoughWordsForNextTraining" to isEnoughWordsForNextTraining)
    }

    override fun getNavDirections(): NavDirections {
        return ActionGlobalTrainingFinished(isEnoughWordsForNextTraining)
    }
}
