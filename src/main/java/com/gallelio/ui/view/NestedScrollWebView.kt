/*
 * Turns vertical touch drags on a WebView into nested scroll events, so a scrolling parent can
 * take part of each move before and after the page scrolls itself. onTouchEvent works on a copy of
 * each event. On down it resets the offset, records the touch Y and starts a vertical nested
 * scroll. On move it offers the delta to the parent first, lets WebView scroll, then reports the
 * part left over. On up or cancel it stops the nested scroll. Every nested call goes through one
 * NestedScrollingChildHelper, which keeps the link to the parent between events.
 */
package com.gallelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * WebView that passes its vertical touch scrolling on to a nested scrolling parent.
 */
class NestedScrollWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The body of this secondary constructor runs after the property initializers below, so the
     * helper already exists when nested scrolling is turned on here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        isNestedScrollingEnabled = true
    }

    /**
     * Y of the previous touch, corrected for any shift the parent applied, used to work out each
     * move's delta.
     */
    private var lastTouchY = 0
    /**
     * Reused out-arrays for the helper; index 1 holds the vertical value.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    /**
     * Total distance the parent has moved this view during the current gesture, added back onto
     * each copied event.
     */
    private var nestedYOffset = 0
    private val nestedScrollHelper = NestedScrollingChildHelper(this)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollHelper.isNestedScrollingEnabled
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var returnValue = false
        // A copy is shifted, so the caller's event is never altered.
        val event = MotionEvent.obtain(ev)
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0
        }
        // Taken before the shift, so this is the raw view-local Y.
        val eventY = event.y.toInt()
        // Shift the copy by how far the parent has already moved this view
        event.offsetLocation(0f, nestedYOffset.toFloat())
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: with lastTouchY 500 and eventY 470, deltaY is
                // 30.
                var deltaY = lastTouchY - eventY
                // If the parent consumes 10 of those 30, deltaY drops to 20 for the WebView, and
                // the view's shift in the window is folded into lastTouchY and the offset.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    lastTouchY = eventY - scrollOffset[1]
                    event.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedYOffset += scrollOffset[1]
                } else {
                    lastTouchY = eventY
                }
                // WebView does not report how far it scrolled, so the change in scrollY measures
                // it.
                val oldScrollY = scrollY
                returnValue = super.onTouchEvent(event)
                val scrolledY = scrollY - oldScrollY
                // The rest goes to the parent: with deltaY 20 and 15 scrolled by the page, 5 is
                // passed on as unconsumed.
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, scrollOffset)) {
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedYOffset += scrollOffset[1]
                    lastTouchY -= scrollOffset[1]
                }
            }
            MotionEvent.ACTION_DOWN -> {
                returnValue = super.onTouchEvent(event)
                lastTouchY = eventY
                // Finds a parent that accepts vertical nested scrolling for this gesture.
                startNestedScroll(View.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                returnValue = super.onTouchEvent(event)
                stopNestedScroll()
            }
        }
        // Actions not listed above return false and never reach WebView.
        return returnValue
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // The helper stops a nested scroll in progress before the flag changes
        nestedScrollHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        // Uses the touch type, the same type as the pre-scroll and parent checks.
        return nestedScrollHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
    }

    override fun stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
    }
}
