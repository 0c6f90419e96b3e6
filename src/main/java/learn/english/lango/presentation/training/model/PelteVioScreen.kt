/*
 * Training screen, marked single-top and restorable, that navigates through its global action.
 * Equality depends on the class alone, so any two instances compare equal.
 */
package learn.english.lango.presentation.training.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kotlinx.parcelize.Parcelize
import learn.english.lango.huawei.R

@Parcelize
class PelteVioScreen : TrainingScreenData(R.id.pelteVio, true, true) {

    override fun getNavDirections(): NavDirections {
        return ActionOnlyNavDirections(R.id.actionGlobalPelteVio)
    }

    // Any two instances of this screen are equal
    override fun equals(other: Any?): Boolean {
        return other != null && PelteVioScreen::class == other::class
    }

    /**
     * The hash comes only from the class, so it matches equals and every instance hashes the same.
     */
    override fun hashCode(): Int {
        return PelteVioScreen::class.java.hashCode()
    }
}
