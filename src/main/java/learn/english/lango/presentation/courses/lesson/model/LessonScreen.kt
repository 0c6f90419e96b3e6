/*
 * Sealed, Parcelable base for lesson screens. The constructor fixes the display flags and the
 * three name strings, and each subclass supplies its destination id, navigation directions,
 * background color and optional close-dialog info.
 */
package learn.english.lango.presentation.courses.lesson.model

import android.content.Context
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import closescreen.CloseScreenInfo

sealed class LessonScreen(
    open val showToolbar: Boolean = true,
    open val showBackButton: Boolean = true,
    open val showProgress: Boolean = true,
    open val showCloseButton: Boolean = true,
    open val screenName: String,
    open val loadEventName: String,
    open val clickEventName: String,
) : Parcelable {
    @get:IdRes
    abstract val screenId: Int
    abstract val navDirection: NavDirections
    @ColorInt
    abstract fun getBackgroundColor(context: Context): Int
    /**
     * LessonCongrats and TelmeVia return null here.
     */
    abstract val closeScreenInfo: CloseScreenInfo?
}
