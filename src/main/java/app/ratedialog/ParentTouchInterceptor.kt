package app.ratedialog

import android.view.MotionEvent
import android.view.View

// Keeps the parent from intercepting the gesture until the finger is lifted.
object ParentTouchInterceptor : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the view still handle the touch itself.
        return false
    }
}
