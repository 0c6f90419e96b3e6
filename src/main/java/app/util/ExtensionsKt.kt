/*
 * Extension helpers shared across the app's Android UI code: view padding and margins, span
 * styling, transitions, unit conversion, window insets, keyboard hiding, toasts, Custom Tab
 * launching and duration text. Most of the helpers are independent one-liners over platform or
 * AndroidX APIs. Some build on each other: the margin helpers call the four-sided updateMargins,
 * the Fragment helpers go through requireActivity, and openUrl relies on canResolve. Insets
 * helpers branch on the SDK level, so callers get the same Rect shape on every API level.
 */
package app.util

import learn.english.lango.ui.input.InputFieldView
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.widget.Toast

import androidx.annotation.CheckResult
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import app.mapper.Mapper
import app.mapper.SyncMapper

import java.util.Locale

import kotlin.math.ceil

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

import learn.english.lango.huawei.R

import org.threeten.bp.Duration

/**
 * The default values are read when this is called, not when the posted block runs, so padding
 * changed in between is overwritten with those earlier values.
 */
inline fun View.postUpdatePadding(
    left: Int = this.paddingLeft,
    top: Int = this.paddingTop,
    right: Int = this.paddingRight,
    bottom: Int = this.paddingBottom
) {
    post { setPadding(left, top, right, bottom) }
}

// Only the top and bottom margins are applied; left and right stay as they are.
inline fun View.postUpdateMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    post { updateMargins(null, top, null, bottom) }
}

/**
 * beginDelayedTransition only animates changes made to this group after the call, so call this
 * before changing the views, not after.
 */
fun ViewGroup.runTransition(duration: Long = 300, transition: Transition = AutoTransition()) {
    transition.setDuration(duration)
    TransitionManager.beginDelayedTransition(this, transition)
}

/**
 * A null from or to covers the text from its start or to its end; for example,
 * "Hello".toSpannableString().bold(0, 2) bolds only "He". Flags are 0, and the same receiver is
 * returned for chaining.
 */
fun<T: SpannableString> T.bold(from: Int? = null, to: Int? = null) = apply {
    setSpan(StyleSpan(Typeface.BOLD), from ?: 0, to ?: length, 0)
}

/** Bolds the whole text, then runs [block] on it. */
inline fun <T : SpannableString> T.bold(block: T.() -> Unit) = bold().apply(block)

fun<T: SpannableString> T.strike(from: Int? = null, to: Int? = null) = apply {
    setSpan(StrikethroughSpan(), from ?: 0, to ?: length, 0)
}

/**
 * Gives the language part of the first configured locale, such as "en" for en_US.
 */
fun Context.languageCode(): String = locale().language

/**
 * configuration.locales is a LocaleList, and index 0 is the top-priority locale for this context's
 * resources.
 */
fun Context.locale(): Locale {
    val configuration = resources.configuration
    val defaultLocale = configuration.locales[0]

    return defaultLocale
}

/**
 * Each Int is taken as a view id target, and the same transition is returned so calls can chain.
 */
fun Transition.addTargets(vararg views: Int): Transition {
    views.forEach { addTarget(it) }
    return this
}

fun Transition.addTargets(vararg views: View): Transition {
    views.forEach { addTarget(it) }
    return this
}

/**
 * The click flows of all given views are merged into one flow, so a collector receives the views
 * in the order they are clicked.
 */
inline fun mergeClicks(vararg views: View): Flow<View> =
    views.map { it.clicks() }.merge()

inline fun Context.getCompatColor(@ColorRes res: Int): Int {
    return ContextCompat.getColor(this, res)
}

inline fun Context.getCompatDrawable(@DrawableRes res: Int): Drawable? {
    return ContextCompat.getDrawable(this, res)
}

/**
 * resolveActivity returns null when no installed activity can handle the intent, which makes this
 * false.
 */
@CheckResult
fun Intent.canResolve(context: Context): Boolean = resolveActivity(context.packageManager) != null

inline fun Context.toast(message: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/**
 * requireActivity throws when the fragment is not attached, so call this only while it is
 * attached.
 */
inline fun Fragment.toast(message: Int, duration: Int = Toast.LENGTH_SHORT) =
    requireActivity().toast(message, duration)

/**
 * viewLifecycleOwner throws while the fragment has no view, so read this only between view
 * creation and destruction.
 */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

inline fun isOreoOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * Elements are mapped one at a time with the single-item map, keeping their order.
 */
@CheckResult
fun<F, T> SyncMapper<F, T>.map(from: List<F>): List<T> =
    from.map { map(it) }

@CheckResult
suspend fun<F, T> Mapper<F, T>.mapSuspend(from: List<F>): List<T> =
    from.map { map(it) }

// Emits the first value of each period and drops the values that follow within it.
fun<T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> {
    // lastTime starts at 0, so the first value always passes; with a period of 500 and values at
    // t, t+200 and t+600, the first and third are emitted.
    require(periodMillis > 0) { "period should be positive" }
    return flow {
        var lastTime = 0L
        collect { value ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTime >= periodMillis) {
                lastTime = currentTime
                emit(value)
            }
        }
    }
}

/** As [updateMargins], for the start and end margins (left and right in a left-to-right layout). */
fun View.updateMargins(start: Int? = null, end: Int? = null) {
    // The cast fails when the view's layout params are not MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    start?.let { params.marginStart = it }
    end?.let { params.marginEnd = it }
    // Assigning the params back makes the view request a new layout, so the margins take effect.
    layoutParams = params
}

/**
 * A null argument keeps that side's current margin; updateMargins(top = 8) changes only the top
 * margin.
 */
fun View.updateMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.apply {
        setMargins(
            left ?: leftMargin,
            top ?: topMargin,
            right ?: rightMargin,
            bottom ?: bottomMargin)
    }
    layoutParams = params
}

inline fun Window.hideKeyboard() {
    // The hide call is posted to the decor view, so it runs on the UI thread after the work
    // already queued there.
    WindowInsetsControllerCompat(this, decorView).let { controller ->
        decorView.post { controller.hide(WindowInsetsCompat.Type.ime()) }
    }
}

fun Fragment.hideKeyboard() = requireActivity().window.hideKeyboard()

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun InputFieldView.setListener(listener: InputFieldView.InputFieldListener?) { this.listener = listener }

fun InputFieldView.getText(): String = text

fun InputFieldView.setText(value: String) { text = value }

/**
 * Truncates toward zero; at a density of 2.625, 10 dp is 26.25 and gives 26 px.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

val Int.dp: Int get() = dpToPx(this)

val Int.dpToPx: Int get() = dpToPx(this)

inline fun dpToPxFloat(dp: Float) = dp * Resources.getSystem().displayMetrics.density

@JvmName("floatDpToPxFloat")
fun Float.dpToPxFloat(): Float = dpToPxFloat(this)

fun Float.dpToPxF(): Float = dpToPxFloat(this)

/**
 * Rounds up, unlike dpToPx; at a density of 2.625, 26 px is about 9.9 and gives 10 dp.
 */
fun pxToDp(px: Int): Int = ceil(px / Resources.getSystem().displayMetrics.density).toInt()

inline fun View.paddingHorizontal() = paddingStart + paddingEnd

val View.paddingHorizontal: Int get() = paddingHorizontal()

inline fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Location and size are read from the current layout, so before layout the rectangle has zero
 * size.
 */
fun View.getRectF(): RectF {
    val location = IntArray(2)
    getLocationOnScreen(location)
    val point = Point(location[0], location[1])
    // The rectangle is in screen coordinates, from the top-left corner on screen to that corner
    // plus the width and height.
    return Rect(point.x, point.y, point.x + width, point.y + height).let(::RectF)
}

inline fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

@JvmName("layoutInflaterOf")
fun getLayoutInflater(context: Context): LayoutInflater = context.getLayoutInflater()

val View.isRtl get() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

/**
 * Each branch uses the insets API that is available on the running SDK level, and all of them give
 * the same left, top, right, bottom Rect.
 */
fun WindowInsets.systemBarInsetsRect(): Rect = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
        getInsets(WindowInsets.Type.systemBars()).run { Rect(left, top, right, bottom) }
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
        systemWindowInsets.run { Rect(left, top, right, bottom) }
    else ->
        Rect(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, systemWindowInsetBottom)
}

fun WindowInsets.updateSystemBarInsets(insetsRect: Rect): WindowInsets = when {
    // The R and Q branches start from a copy of these insets, so only the system bar insets are
    // replaced with the ones given here.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
        WindowInsets.Builder(this).setInsets(WindowInsets.Type.systemBars(), Insets.of(insetsRect)).build()
    // On Q the system bars are set through the system window insets, since the typed setInsets
    // call is only used from R.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
        WindowInsets.Builder(this).setSystemWindowInsets(Insets.of(insetsRect)).build()
    else -> replaceSystemWindowInsets(insetsRect)
}

fun String.toSpannableString() = SpannableString(this)

/**
 * Legacy mode separates block-level HTML elements with blank lines.
 */
inline fun String.toHtml(): Spanned =
        android.text.Html.fromHtml(this, android.text.Html.FROM_HTML_MODE_LEGACY)

fun Context.openUrl(url: String) {
    CustomTabsIntent.Builder().run {
        // Primary color of the current theme
        val color: Int = TypedValue().run {
            // Index 0 in getColor is the position of colorPrimary in the requested attribute
            // array, and 0 is returned if the theme does not define it. The array must be recycled
            // after use.
            val array = obtainStyledAttributes(data, intArrayOf(android.R.attr.colorPrimary))
            val primaryColor = array.getColor(0, 0)
            array.recycle()
            primaryColor
        }

        setShareState(CustomTabsIntent.SHARE_STATE_ON)
        setInstantAppsEnabled(true)
        setShowTitle(true)
        setExitAnimations(this@openUrl, android.R.anim.fade_in, R.anim.slide_out_bottom)
        setStartAnimations(this@openUrl, R.anim.slide_in_bottom, android.R.anim.fade_out)
        setToolbarColor(color)

        build().run {
            // The URL is set on the intent before the check, so canResolve looks for an app that
            // handles this URL. If none does, nothing is launched.
            intent.data = Uri.parse(url)
            if (intent.canResolve(this@openUrl))
                launchUrl(this@openUrl, Uri.parse(url))
        }
    }
}

/** The legal pages open in a Custom Tab, as [openUrl] does. */
fun Context.openCustomTab(url: String) = openUrl(url)

/**
 * Whole hours are removed first, then minutes, leaving the seconds; 3,725,000 ms is 1 h 2 min 5 s.
 */
fun Long.formatDuration(): String {
    val period = Duration.ofMillis(this)
    val hours = period.toHours()
    val minutes = period.minusHours(hours).toMinutes()
    val seconds = period.minusHours(hours).minusMinutes(minutes).seconds

    return when {
        // With hours the result is "01:02:05"; below one hour, 65,000 ms gives "01:05".
        period.toHours() > 0 -> java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)
        else -> java.lang.String.format("%02d:%02d", minutes, seconds)
    }
}
