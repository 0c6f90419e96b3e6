package learn.english.lango.utils2

import androidx.recyclerview.widget.RecyclerView

/** Saves a nested list's position into the store whenever its scrolling settles. */
class ScrollListener(
    private val store: ScrollPositionStore,
    private val keyProvider: ScrollPositionStore.ScrollKeyProvider
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            store.save(recyclerView, keyProvider)
        }
    }
}
