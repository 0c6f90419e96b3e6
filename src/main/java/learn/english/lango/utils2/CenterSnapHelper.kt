/*
 * Snaps a RecyclerView so that the child nearest the middle of the visible area ends up centred.
 * attachToRecyclerView does not run the base attach logic; it stores the list and adds
 * scrollListener, which finds the centre child and smooth-scrolls by its offset when scrolling
 * turns idle. The two cached orientation helpers are shared by findSnapView,
 * calculateDistanceToFinalSnap and the private measuring methods. snapToPosition reuses the same
 * distance maths for a chosen adapter position.
 */
package learn.english.lango.utils2

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

class CenterSnapHelper : SnapHelper() {
  private var mVerticalHelper: OrientationHelper? = null
  private var mHorizontalHelper: OrientationHelper? = null
  /**
   * Armed by every scroll-state change that does not snap; an IDLE state snaps only when this flag
   * is already true.
   */
  private var mAlreadySnap: Boolean = false
  private var mRecyclerView: RecyclerView? = null

  /** The list snapped on; a screen clears it when its view goes. */
  var recyclerView: RecyclerView?
    get() = mRecyclerView
    set(value) { mRecyclerView = value }

  /**
   * Stores the list and adds scrollListener, so snapping comes only from scroll-state changes and
   * snapToPosition.
   */
  override fun attachToRecyclerView(recyclerView: RecyclerView?) {
    mRecyclerView = recyclerView
    mRecyclerView?.addOnScrollListener(scrollListener)
  }

  val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      // Example: DRAGGING then SETTLING set the flag true, and the next IDLE snaps and clears it.
      // The snap's own scroll then goes through SETTLING and IDLE, which runs the check once more.
      mAlreadySnap = if (newState == RecyclerView.SCROLL_STATE_IDLE && mAlreadySnap) {
        if (recyclerView.layoutManager != null) {
          val snapView: View? = findSnapView(recyclerView.layoutManager)
          if (snapView != null) {
            val snapDistance: IntArray = calculateDistanceToFinalSnap(
              recyclerView.layoutManager!!,
              snapView
            )
            recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1])
          }
        }
        false
      } else {
        true
      }
    }
  }

  override fun calculateDistanceToFinalSnap(
    layoutManager: RecyclerView.LayoutManager,
    targetView: View
  ): IntArray {
    val out = IntArray(2)
    // Each axis is measured only if the layout manager scrolls along it, so a vertical list gets
    // [0, dy].
    out[0] = if (layoutManager.canScrollHorizontally()) {
      distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager))
    } else {
      0
    }
    out[1] = if (layoutManager.canScrollVertically()) {
      distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager))
    } else {
      0
    }
    return out
  }

  override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
    if (layoutManager == null) return null
    return when {
      // Vertical is checked first, so a layout manager that scrolls both ways picks its centre
      // view along the vertical axis only.
      layoutManager.canScrollVertically() -> {
        findCenterView(layoutManager, getVerticalHelper(layoutManager))
      }
      layoutManager.canScrollHorizontally() -> {
        findCenterView(layoutManager, getHorizontalHelper(layoutManager))
      }
      else -> null
    }
  }

  // Never called: the fling listener of SnapHelper is not installed.
  override fun findTargetSnapPosition(
    layoutManager: RecyclerView.LayoutManager?,
    velocityX: Int,
    velocityY: Int
  ): Int = RecyclerView.NO_POSITION

  private fun distanceToCenter(layoutManager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
    // The axis is picked by comparing helper with the cached horizontal one, so the helper must
    // come from getHorizontalHelper or getVerticalHelper.
    val childCenter: Int = if (helper == mHorizontalHelper) {
      (targetView.x + (targetView.width / 2)).toInt()
    } else {
      (targetView.y + (targetView.height / 2)).toInt()
    }

    // With clipToPadding the centre is that of the padded area; otherwise it is half the end
    // coordinate.
    val containerCenter: Int =
      if (layoutManager.clipToPadding) {
        helper.startAfterPadding + helper.totalSpace / 2
      } else {
        helper.end / 2
      }
    // Example: a child at x=100 with width 200 has its centre at 200. With padding start 16 and
    // totalSpace 400 the container centre is 216, giving -16. Scrolling by -16 moves the child's
    // centre to 216.
    return childCenter - containerCenter
  }

  private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
    val childCount: Int = layoutManager.childCount
    // An empty layout yields null, so the scroll listener skips snapping.
    if (childCount == 0) return null

    var closestChild: View? = null
    val center: Int =
      if (layoutManager.clipToPadding) {
        helper.startAfterPadding + helper.totalSpace / 2
      } else {
        helper.end / 2
      }
    // The comparison is strict, so on a tie the child that comes first in layout order wins.
    var absClosest: Int = Int.MAX_VALUE

    for (i in 0 until childCount) {
      val child: View = layoutManager.getChildAt(i)!!
      val childCenter: Int = if (helper == mHorizontalHelper) {
        (child.x + (child.width / 2)).toInt()
      } else {
        (child.y + (child.height / 2)).toInt()
      }

      val absDistance: Int = abs(childCenter - center)
      if (absDistance < absClosest) {
        absClosest = absDistance
        closestChild = child
      }
    }
    return closestChild
  }

  private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
    // The helper is rebuilt when the list's layout manager changes, because each helper measures
    // one layout manager.
    if (mHorizontalHelper == null || mHorizontalHelper!!.layoutManager != layoutManager) {
      mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
    }
    return mHorizontalHelper!!
  }

  private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
    if (mVerticalHelper == null || mVerticalHelper!!.layoutManager != layoutManager) {
      mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
    }
    return mVerticalHelper!!
  }

  /**
   * Nothing happens when no list or layout manager is set.
   */
  fun snapToPosition(position: Int, smooth: Boolean) {
    val recyclerView: RecyclerView? = mRecyclerView
    if (recyclerView?.layoutManager != null) {
      val itemView: RecyclerView.ViewHolder? = recyclerView.findViewHolderForAdapterPosition(position)
      if (itemView != null) {
        val snapView: View? = itemView.itemView
        val snapDistance: IntArray = calculateDistanceToFinalSnap(
          recyclerView.layoutManager!!,
          snapView!!
        )
        if (smooth) {
          recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1])
        } else {
          recyclerView.scrollBy(snapDistance[0], snapDistance[1])
        }
      } else {
        // No view holder exists for an item that is not laid out, so its offset cannot be
        // measured. The list only scrolls until the position is visible, without centring it.
        if (smooth) {
          recyclerView.smoothScrollToPosition(position)
        } else {
          recyclerView.scrollToPosition(position)
        }
      }
    }
  }
}
