/*
 * Lays items out so that a fixed number of them fill the visible list, with an optional fixed
 * extra layout space.
 */
package learn.english.lango.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager implementation that determines dimension of its item views
 * by the given number of items per screen.
 */
class ItemCountLinearLayoutManager(
    context: Context,
    private val itemScreenCount: Int,
    private val extraLayoutSpace: Int = -1
) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    /**
     * Rewrites the size on every check and always accepts it. For example, a height of 1000,
     * padding of 20+20, margins of 10+10 and four items give (1000-40-20)/4 = 235.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams) = when(orientation) {
        RecyclerView.HORIZONTAL -> {
            lp.width = (width - paddingStart - paddingEnd) / itemScreenCount
            true
        }
        else -> {
            lp.height = (height - paddingTop - paddingBottom - lp.topMargin - lp.bottomMargin) / itemScreenCount
            true
        }
    }

    /**
     * A value of -1 keeps the default.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State) = when(extraLayoutSpace) {
        -1 -> super.getExtraLayoutSpace(state)
        else -> extraLayoutSpace
    }
}
