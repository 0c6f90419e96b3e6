package app.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** The resource id a theme attribute points at (for example a colour state list), or 0. */
fun Context.getResIdFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}

/** The colour a theme attribute gives, whether it holds a colour or points at one. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val array = obtainStyledAttributes(intArrayOf(attr))
    val color = array.getColor(0, 0)
    array.recycle()
    return color
}

@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int = getColorFromAttr(attr)

@ColorInt
fun Context.resolveThemeColor(@AttrRes attr: Int): Int = getColorFromAttr(attr)

fun Context.resolveResourceId(@AttrRes attr: Int): Int = getResIdFromAttr(attr)

fun Context.resolveColorResource(@AttrRes attr: Int): Int = getResIdFromAttr(attr)
