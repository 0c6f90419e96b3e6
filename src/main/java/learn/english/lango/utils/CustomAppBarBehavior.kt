/*
 * Stops the app bar from being dragged and from following a fling that heads toward the top, while
 * leaving touch scrolling to the default behavior. onNestedFling records the fling direction, and
 * the next onStartNestedScroll reads it and clears it.
 */
package learn.english.lango.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

class CustomAppBarBehavior(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout.Behavior(context, attrs) {

    enum class ScrollDirection { DOWN, TOP }

    private var scrollDirection: ScrollDirection? = null

    // Disable dragging to completely prohibit screen collapse/expansion
    init {
        setDragCallback(DragCallback())
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // process fling (velocity)
        scrollDirection = if (velocityY > 0) ScrollDirection.DOWN else ScrollDirection.TOP
        return false
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // For example, a fling with velocityY -2000 or 0 records TOP, so the following non-touch
        // scroll is refused. A velocityY of 2000 records DOWN, and the default behavior decides.
        val disabled = type == ViewCompat.TYPE_NON_TOUCH && scrollDirection == ScrollDirection.TOP
        val started = !disabled &&
            super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
        // Clearing after every start means a recorded direction affects only one start.
        scrollDirection = null
        return started
    }

    private class DragCallback : AppBarLayout.Behavior.DragCallback() {

        override fun canDrag(appBarLayout: AppBarLayout) = false
    }
}
