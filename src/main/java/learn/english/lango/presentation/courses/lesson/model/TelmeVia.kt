/*
 * Screen for a single lesson id that navigates with LessonPreviewNavDirection(lessonId) and turns
 * off the toolbar, back button, progress and close button. It offers no close dialog, and lessonId
 * is all it writes to a parcel, so CREATOR rebuilds it from that one int.
 */
package learn.english.lango.presentation.courses.lesson.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDirections
import closescreen.CloseScreenInfo
import directions.LessonPreviewNavDirection
import learn.english.lango.huawei.R
import app.util.getColorFromAttr

class TelmeVia(
    val lessonId: Int
) : LessonScreen(
    showToolbar = false,
    showBackButton = false,
    showProgress = false,
    showCloseButton = false,
    screenName = "lesson_preview",
    loadEventName = "t_crs_lsn_prw_scr_load",
    clickEventName = "t_crs_lsn_prw_click",
) {
    override val closeScreenInfo: CloseScreenInfo? = null

    override val screenId: Int = R.id.telmeVia

    override val navDirection: NavDirections =
        LessonPreviewNavDirection(lessonId)

    /**
     * Resolved by getColorFromAttr against the given context's colorControlNormal attribute, so
     * the result depends on that context rather than being fixed.
     */
    override fun getBackgroundColor(context: Context): Int {
        return context.getColorFromAttr(com.appsflyer.R.attr.colorControlNormal)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(lessonId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TelmeVia> {
            override fun createFromParcel(parcel: Parcel): TelmeVia {
                return TelmeVia(parcel.readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<TelmeVia?>(size)
        }
    }
}
