/*
 * Describes the lesson preview destination, identified only by a lesson id. Every navigation flag,
 * including the toolbar, is false, the screen and event names are fixed strings, and there is no
 * close-dialog content. The destination action carries the lesson id.
 */
package app.exercise.nav

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import app.core.ActionGlobalOpenTelmeVia
import learn.english.lango.huawei.R
import app.util.getColorFromAttr

/**
 * Wraps a lesson for the preview screen.
 */
class TelmeViaNavItem(val lessonId: Int) : NavItem(
    allowsBack = false,
    allowsSkip = false,
    allowsExit = false,
    showsToolbar = false,
    screenName = "lesson_preview",
    loadEventName = "t_crs_lsn_prw_scr_load",
    clickEventName = "t_crs_lsn_prw_click",
) {
    override val navDirections: NavDirections =
        ActionGlobalOpenTelmeVia(lessonId)

    override val closeDialogData: CloseDialogData? = null

    @IdRes
    override val viewId: Int = learn.english.lango.huawei.R.id.telmeVia

    @ColorInt
    override fun getBackgroundColor(context: Context): Int =
        context.getColorFromAttr(R.attr.colorControlNormal)

    override fun describeContents(): Int = 0
    /**
     * Only lessonId is parcelled because everything else is constant, so createFromParcel needs
     * just readInt to rebuild an equivalent item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lessonId)
    }

    class TelmeViaCreator : Parcelable.Creator<TelmeViaNavItem> {
        override fun createFromParcel(source: Parcel): TelmeViaNavItem {
            return TelmeViaNavItem(source.readInt())
        }

        override fun newArray(size: Int): Array<TelmeViaNavItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR the static field Android requires for unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TelmeViaNavItem> = TelmeViaCreator()
    }
}
