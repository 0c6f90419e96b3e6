/*
 * Builds the vocabulary list, querying the database again each time the current-date flow emits
 * and sorting every list before it is emitted.
 */
package app.domain.interactors

import app.data.repository.CurrentDateRepository
import app.data.repository.VocabularyRepository
import app.util.function.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import learn.english.lango.domain.model.vocabulary.VocabularyItem

class VocabularyFlowProvider(
    private val vocabularyRepository: VocabularyRepository,
    private val deviceRepository: CurrentDateRepository,
) : Supplier<Flow<List<VocabularyItem>>> {

    /**
     * Sort example: items (box 1, created 10), (box 0, created 5) and (box 1, created 20) come out
     * as box 0, then box 1 created 20, then box 1 created 10.
     */
    override fun invoke(): Flow<List<VocabularyItem>> {
        // flowOn(Default) covers everything above it, so the date flow, database query and sorting
        // run off the collector's dispatcher.
        return deviceRepository.currentDateFlow()
            .flatMapLatest {
                vocabularyRepository.databaseDataSource.getVocabulary()
            }
            .map { vocabularyItems ->
                vocabularyItems.sortedWith(
                    compareBy<VocabularyItem> { it.box }
                        .thenByDescending { it.createdAt },
                )
            }
            .flowOn(Dispatchers.Default)
    }
}
