package learn.english.lango.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

/**
 * Lets the activity's window take no touches while a screen change starts, so that a second tap
 * lands on nothing; touches come back after [millis].
 */
fun Context.blockUserInteraction(millis: Long = 300L) {
    val activity = generateSequence(this) { (it as? ContextWrapper)?.baseContext }
        .firstOrNull { it is Activity } as? Activity ?: return
    val window = activity.window
    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    window.decorView.postDelayed({ window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }, millis)
}
