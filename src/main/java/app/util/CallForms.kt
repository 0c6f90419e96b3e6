package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.annotation.DrawableRes

// Forms of the helpers in ExtensionsKt.kt in which some callers use them.

fun Int.pxToDp(): Int = pxToDp(this)

fun toHtml(text: String): Spanned = text.toHtml()

fun getCompatDrawable(context: Context, @DrawableRes res: Int): Drawable? = context.getCompatDrawable(res)
