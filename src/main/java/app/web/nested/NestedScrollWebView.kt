/*
 * WebView that takes part in nested scrolling as a child. On each vertical drag, a scrolling
 * parent may consume part of the move first; the WebView scrolls by the rest, and any distance it
 * leaves unused is offered back to the parent. All NestedScrollingChild methods delegate to one
 * NestedScrollingChildHelper, which holds the parent found by startNestedScroll. onTouchEvent
 * starts that nested scroll on down and stops it on up or cancel.
 */
package app.web.nested

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.view.NestedScrollingChildHelper

class NestedScrollWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
): WebView(context, attrs, defStyle) {
    /**
     * Y of the previous move in view coordinates, shifted by however far the view moved in the
     * window.
     */
    private var lastTouchY = 0
    /**
     * Total window shift during the current gesture; adding it to each event makes the WebView see
     * steady coordinates while the view itself moves. Reset on ACTION_DOWN.
     */
    private var scrollOffset = 0
    private val nestedHelper = NestedScrollingChildHelper(this)
    /**
     * Reused output arrays for the helper; index 1 holds the vertical value.
     */
    private val consumed = IntArray(2)
    private val offsetInWindow = IntArray(2)

    init {
        setNestedScrollingEnabled(true)
    }

    /**
     * These overrides forward to the helper, so nested-scroll state lives in one place.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, flingConsumed: Boolean): Boolean {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, flingConsumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedHelper.isNestedScrollingEnabled
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var result = false
        // Works on a copy, so the offsets below never alter the caller's event.
        val event = MotionEvent.obtain(ev)
        val eventAction = event.actionMasked
        if (eventAction == MotionEvent.ACTION_DOWN) {
            scrollOffset = 0
        }
        // Raw y, read before the offset is applied.
        val eventY = event.y.toInt()
        event.offsetLocation(0F, scrollOffset.toFloat())
        when (eventAction) {
            MotionEvent.ACTION_DOWN -> run {
                result = super.onTouchEvent(event)
                lastTouchY = eventY
                // Finds a parent that accepts vertical nested scrolling; later dispatches go to
                // that parent.
                startNestedScroll(View.SCROLL_AXIS_VERTICAL) }
            MotionEvent.ACTION_MOVE -> run {
                // Positive when the finger moves up: lastTouchY 500 and eventY 480 give 20.
                var deltaY = lastTouchY - eventY
                // The arrays are passed opposite to the parameter names: offsetInWindow receives
                // the parent's consumed distance and consumed receives the window shift. Example:
                // the parent takes 12 of 20, so deltaY becomes 8.
                if (dispatchNestedPreScroll(0, deltaY, offsetInWindow, consumed)) {
                    deltaY -= offsetInWindow[1]
                    lastTouchY = eventY - consumed[1]
                    event.offsetLocation(0F, -consumed[1].toFloat())
                    scrollOffset += consumed[1]
                } else {
                    lastTouchY = eventY
                }
                val oldScrollY = scrollY
                result = super.onTouchEvent(event)
                // How far the WebView itself scrolled. For example, with deltaY 8 and only 3
                // scrolled at the content edge, 5 is offered to the parent as unconsumed.
                val scrolledY = scrollY - oldScrollY
                // Here consumed receives the window shift, which is added to the event, the
                // running offset and the last y.
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, consumed)) {
                    event.offsetLocation(0F, consumed[1].toFloat())
                    scrollOffset += consumed[1]
                    lastTouchY -= consumed[1]
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                result = super.onTouchEvent(event)
                // Ends the nested scroll, so the helper forgets the parent until the next down.
                stopNestedScroll()
            }
        }
        return result
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedHelper.stopNestedScroll()
    }
}
