/*
 * Sealed base for training screens. Each subclass supplies a destination id, optional single-top
 * and restorable flags that default to false, and its navigation directions.
 */
package learn.english.lango.presentation.training.model

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R
import app.util.getColorFromAttr

sealed class TrainingScreenData(
    val destinationId: Int,
    val isSingleTop: Boolean = false,
    val isRestorable: Boolean = false
) : Parcelable {

    /**
     * By default the background is the theme's colorOnSurface attribute.
     */
    open fun getBackgroundColor(context: Context): Int {
        return context.getColorFromAttr(R.attr.colorOnSurface)
    }

    /**
     * By default null is returned, meaning no argument bundle.
     */
    open fun getNavArguments(): Bundle? {
        return null
    }

    abstract fun getNavDirections(): NavDirections
}
