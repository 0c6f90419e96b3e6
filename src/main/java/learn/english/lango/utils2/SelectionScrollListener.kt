package learn.english.lango.utils2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the adapter position of the item the snap helper centres on, each time it changes:
 * while the list scrolls, or only once the scroll settles, as [notifyMode] says.
 */
class SelectionScrollListener(
    private val snapHelper: SnapHelper,
    private val notifyMode: ScrollNotifyMode,
    private val onPositionChanged: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    enum class ScrollNotifyMode { NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (notifyMode == ScrollNotifyMode.NOTIFY_ON_SCROLL) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (notifyMode == ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView)
        }
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val position = snapHelper.findSnapView(layoutManager)?.let(layoutManager::getPosition)
            ?: RecyclerView.NO_POSITION
        if (position != snapPosition) {
            snapPosition = position
            onPositionChanged(position)
        }
    }
}
