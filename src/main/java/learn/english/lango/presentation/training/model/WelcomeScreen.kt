/*
 * Describes the welcome step of a training flow as screen data: the training type picks both the
 * destination id passed to TrainingScreenData and the global navigation action that reaches it,
 * and the background is always black.
 */
package learn.english.lango.presentation.training.model

import android.content.Context
import android.graphics.Color
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kotlinx.parcelize.Parcelize
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.domain.model.TrainingType.LEARN
import learn.english.lango.domain.model.TrainingType.REVISE
import learn.english.lango.huawei.R

@Parcelize
data class WelcomeScreen(
    val trainingType: TrainingType
): TrainingScreenData(
    id = when (trainingType) {
        LEARN -> R.id.trainingWelcome
        REVISE -> R.id.reviseWelcome
    }
) {
    // Built anew on each read; the when covers both training types with no else branch.
    override val navDirections: NavDirections
        get() = when (trainingType) {
            LEARN -> ActionOnlyNavDirections(R.id.actionGlobalTrainingWelcome)
            REVISE -> ActionOnlyNavDirections(R.id.actionGlobalReviseWelcome)
        }

    override fun getBackgroundColor(context: Context): Int {
        return Color.BLACK
    }
}
