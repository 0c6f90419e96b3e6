package learn.english.lango.utils2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll position of nested horizontal lists by key, so a row rebound to the same
 * category comes back where the user left it.
 */
class ScrollPositionStore {

    interface ScrollKeyProvider {
        fun getScrollKey(): String?
    }

    private val positions = HashMap<String, Pair<Int, Int>>()

    fun save(recyclerView: RecyclerView, keyProvider: ScrollKeyProvider) {
        val key = keyProvider.getScrollKey() ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return
        val offset = layoutManager.findViewByPosition(position)?.let { it.left - recyclerView.paddingLeft } ?: 0
        positions[key] = position to offset
    }

    fun restore(recyclerView: RecyclerView, keyProvider: ScrollKeyProvider) {
        val key = keyProvider.getScrollKey() ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val (position, offset) = positions[key] ?: (0 to 0)
        layoutManager.scrollToPositionWithOffset(position, offset)
    }
}
