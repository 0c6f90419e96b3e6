/*
 * Training screen that carries how many words are still left to train. The count is put in the
 * navigation bundle under "wordsLeft" and also passed to the global action's directions, and the
 * background is always black.
 */
package learn.english.lango.presentation.training.model

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.core.ActionGlobalNotEnoughWords
import kotlinx.parcelize.Parcelize
import learn.english.lango.huawei.R

@Parcelize
data class NotEnoughWordsScreen(
    val wordsLeftToTrain: Int
) : TrainingScreenData(R.id.notEnoughWords) {

    override fun getNavArguments(): Bundle {
        return bundleOf("wordsLeft" to wordsLeftToTrain)
    }

    override fun getNavDirections(): NavDirections {
        return ActionGlobalNotEnoughWords(wordsLeftToTrain)
    }

    override fun getBackgroundColor(context: Context): Int {
        return Color.BLACK
    }
}
