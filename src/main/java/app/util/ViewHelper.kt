package app.util

import android.content.Context
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/** Child lookups and theme attributes for the custom views that call them through one object. */
object ViewHelper {

    @JvmStatic
    fun findChildViewById(root: View, @IdRes id: Int): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    @ColorInt
    fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int = context.getColorFromAttr(attr)

    @JvmStatic
    fun resolveResourceAttr(context: Context, @AttrRes attr: Int): Int = context.getResIdFromAttr(attr)
}

fun findChildView(root: View, @IdRes id: Int): View? = ViewHelper.findChildViewById(root, id)
