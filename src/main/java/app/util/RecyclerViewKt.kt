package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The lists' common look: no over-scroll glow under the collapsing header.
 */
fun setupRecycler(recyclerView: RecyclerView) {
    recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
}
