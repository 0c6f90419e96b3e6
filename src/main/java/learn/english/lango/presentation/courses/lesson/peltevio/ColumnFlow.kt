/*
 * Wraps a flow of clicked items so each click goes through a ColumnFlowCollector, which updates
 * the column's cell states and emits the selected item or null.
 */
package learn.english.lango.presentation.courses.lesson.peltevio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment.MatchItem
import learn.english.lango.utils.widgets.TextCellView

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class ColumnFlow(
    val upstream: Flow<MatchItem>,
    val fragment: PelteVioFragment,
    val itemsMap: Map<MatchItem, TextCellView>,
) : Flow<MatchItem?> {

    override suspend fun collect(collector: FlowCollector<MatchItem?>) {
        upstream.collect(ColumnFlowCollector(collector, this))
    }
}
