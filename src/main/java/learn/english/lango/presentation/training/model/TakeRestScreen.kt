/*
 * Training screen with the default flags and background that navigates through a global action
 * with no arguments.
 */
package learn.english.lango.presentation.training.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kotlinx.parcelize.Parcelize
import learn.english.lango.huawei.R

@Parcelize
class TakeRestScreen : TrainingScreenData(R.id.takeRest) {

    override fun getNavDirections(): NavDirections {
        return ActionOnlyNavDirections(R.id.actionGlobalTakeRest)
    }
}
