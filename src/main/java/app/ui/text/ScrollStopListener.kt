/*
 * Touch listener that stops a still-settling fling when the user puts a finger down, so the tap
 * reaches the items.
 */
package app.ui.text

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollStopListener: RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // stop a settling scroll as soon as the list is touched
        if (e.action == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            rv.stopScroll()
        }
        // Never intercepts, so the touch continues to the children normally.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

}
