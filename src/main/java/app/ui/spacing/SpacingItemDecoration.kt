/*
 * Adds gaps between RecyclerView items along the chosen orientation, with its own spacing before
 * the first item and after the last, mirrored for right-to-left layouts.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.isRtl

class SpacingItemDecoration(
    private val spacing: Int,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val firstItemSpacing: Int = 0,
    private val lastItemSpacing: Int = 0
): RecyclerView.ItemDecoration() {

    /** The form the library lists call: bottomOffset is the space after the last item. */
    constructor(spacing: Int, orientation: Int, bottomOffset: Int) :
        this(spacing, orientation, 0, bottomOffset)


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)

        // Views without an adapter position, such as those being removed, get no offsets set.
        if (index == RecyclerView.NO_POSITION) {
            return
        }

        val isFirstItem = index == 0
        val isLastItem = index > 0 && (state.itemCount - 1) == index
        val firstIndent = if (isFirstItem) firstItemSpacing else 0
        // Example with spacing 8, first 16, last 24 and three items: item 0 gets 16 before and 8
        // after, item 1 gets 0 and 8, item 2 gets 0 and 24; a lone item counts as first only.
        val lastIndent = if (isLastItem) lastItemSpacing else spacing

        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = firstIndent
            outRect.bottom = lastIndent
        } else {
            if (parent.isRtl) {
                outRect.right = firstIndent
                outRect.left = lastIndent
            } else {
                outRect.left = firstIndent
                outRect.right = lastIndent
            }
        }
    }

}
