/*
 * Training screen, marked single-top and restorable, that reaches its destination through a global
 * action with no arguments.
 */
package learn.english.lango.presentation.training.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kotlinx.parcelize.Parcelize
import learn.english.lango.huawei.R

@Parcelize
class ExploreNewWordsScreen : TrainingScreenData(R.id.exploreNewWords, true, true) {

    override fun getNavDirections(): NavDirections {
        return ActionOnlyNavDirections(R.id.actionGlobalExploreNewWords)
    }
}
