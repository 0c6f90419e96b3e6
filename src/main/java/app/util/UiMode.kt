package app.util

import android.content.Context
import android.content.res.Configuration
import android.view.MotionEvent
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Gives this wrapper [context]'s configuration with the night bits of uiMode replaced by
 * [nightMode] (for example Configuration.UI_MODE_NIGHT_NO, 16); must run before the wrapper's
 * resources are first used.
 */
fun ContextThemeWrapper.overrideUiMode(context: Context, nightMode: Int) {
    val config = Configuration(context.resources.configuration)
    config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or nightMode
    applyOverrideConfiguration(config)
}

/**
 * A horizontal list inside a vertical one keeps its sideways drags: while a drag runs more
 * sideways than up or down, the parents do not intercept it.
 */
fun RecyclerView.setupNestedScrolling() {
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        private var startX = 0f
        private var startY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE ->
                    rv.parent?.requestDisallowInterceptTouchEvent(abs(e.x - startX) > abs(e.y - startY))
            }
            return false
        }
    })
}
