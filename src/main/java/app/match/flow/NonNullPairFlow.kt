/*
 * Passes on only pairs whose items are both non-null. It wraps the downstream collector so that
 * each upstream value is checked before it is forwarded.
 */
package app.match.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.domain.model.vocabulary.VocabularyItem

fun Flow<Pair<VocabularyItem?, VocabularyItem?>>.filterNonNullPairs(): Flow<Pair<VocabularyItem?, VocabularyItem?>> =
    object : Flow<Pair<VocabularyItem?, VocabularyItem?>> {
        override suspend fun collect(
            collector: FlowCollector<Pair<VocabularyItem?, VocabularyItem?>>
        ) = this@filterNonNullPairs.collect(
            NonNullPairCollector(collector)
        )
    }

private class NonNullPairCollector(
    private val downstream: FlowCollector<Pair<VocabularyItem?, VocabularyItem?>>
) : FlowCollector<Pair<VocabularyItem?, VocabularyItem?>> {
    override suspend fun emit(
        value: Pair<VocabularyItem?, VocabularyItem?>
    ) {
        val (target, source) = value
        // A pair with either side null is dropped silently. The same pair object is forwarded
        // unchanged, so its type still allows nulls.
        if (target != null && source != null) {
            downstream.emit(value)
        }
    }
}
