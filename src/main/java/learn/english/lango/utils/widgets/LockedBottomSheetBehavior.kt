/*
 * Turns BottomSheetBehavior into a fixed sheet: every touch and nested-scroll hook shown here
 * either does nothing or returns false, so none of the parent class's drag handling runs.
 */
package learn.english.lango.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behavior that swallows touch and nested scroll events, so the sheet can't be dragged.
 */
class LockedBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()
    /**
     * CoordinatorLayout uses this two-argument constructor to create the behavior from a
     * layout_behavior attribute in XML; the empty one serves creation from code.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(coordinatorLayout: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        // Never intercepting means the parent class never starts a drag from touches over the
        // sheet.
        return false
    }

    override fun onTouchEvent(coordinatorLayout: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        return false
    }

    override fun onStopNestedScroll(
        parent: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning false declines the nested scroll, so CoordinatorLayout does not route that
        // gesture's later pre-scroll, stop and fling calls to this behavior.
        return false
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

}
