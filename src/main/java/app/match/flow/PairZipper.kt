/*
 * Combines target and source selections into pairs. The zip waits for one value from each flow and
 * stops when either flow completes.
 */
package app.match.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip
import learn.english.lango.domain.model.vocabulary.VocabularyItem

    fun zipPairs(
        targetFlow: Flow<VocabularyItem?>,
        sourceFlow: Flow<VocabularyItem?>
    ): Flow<Pair<VocabularyItem?, VocabularyItem?>> =
        targetFlow.zip(sourceFlow) { target, source ->
            target to source
        }
