/*
 * Forwards from the wrapped flow only the pairs whose two match items are both non-null. Each
 * collection wraps the downstream collector in this filter.
 */
package app.peltevio.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class PairFilterFlow(
    private val originalFlow: Flow<Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?>>
) : Flow<Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?>> {

    override suspend fun collect(collector: FlowCollector<Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?>>) {
        originalFlow.collect(PairFilterCollector(collector))
    }

    private class PairFilterCollector(
        private val downstream: FlowCollector<Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?>>
    ) : FlowCollector<Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?>> {

        override suspend fun emit(value: Pair<PelteVioFragment.MatchItem?, PelteVioFragment.MatchItem?>) {
            // A pair with either side null, for example (item, null), is dropped without emitting,
            // so downstream never receives a partial pair and needs no null handling.
            if (value.first != null && value.second != null) {
                downstream.emit(value)
            }
        }
    }
}
