/*
 * Base for every training destination: it names the nav graph target and the chrome visibility,
 * which both default to hidden. Subclasses supply the navigation action and their own parcel form.
 */
package app.training.screens

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import app.util.getColorFromAttr
import learn.english.lango.huawei.R

abstract class Screen(
    @IdRes val destinationId: Int,
    val isNavigationVisible: Boolean = false,
    val isTopBarVisible: Boolean = false
) : Parcelable {
    abstract val directions: NavDirections
    open val arguments: Bundle? get() = null
    open fun getBackgroundColor(context: Context): Int = context.getColorFromAttr(R.attr.colorOnSurface)
}
