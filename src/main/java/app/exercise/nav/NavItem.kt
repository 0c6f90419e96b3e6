package app.exercise.nav

import android.content.Context
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.navigation.NavDirections

/**
 * Base class for a navigation destination, carrying its flags, analytics event names
 * and the data needed to navigate to and display it.
 */
sealed class NavItem(
    val allowsBack: Boolean = true,

    val allowsSkip: Boolean = true,

    val allowsExit: Boolean = true,

    val showsToolbar: Boolean = true,
    val screenName: String,

    /** A unique string identifier for the 'load' event in analytics (e.g., "t_crs_lsn_prw_scr_load"). */
    val loadEventName: String,

    /** A unique string identifier for a 'click' on the screen (e.g., "t_crs_lsn_prw_click"). */
    val clickEventName: String,
) : Parcelable {

    /**
     * The data for the dialog shown when this flow is closed, or `null` if there is none.
     */
    /** The screen type the close popup reports as its source. */
    val sourceScreenType: String? get() = screenName

    abstract val closeDialogData: CloseDialogData?

    /**
     * The navigation action that leads to this destination.
     */
    abstract val navDirections: NavDirections

    /**
     * The resource ID of the navigation destination for this item.
     */
    abstract val viewId: Int

    /**
     * Resolves the color used for this destination from the given [context].
     */
    @ColorInt
    abstract fun getBackgroundColor(context: Context): Int
}
