/*
 * Builds training word lists from the local vocabulary source: learn items come from
 * loadTrainingItems, while revise items are the due words, highest rank first; either list can be
 * capped.
 */
package app.data.repository

import app.data.database.datasource.VocabularyRepository as LocalVocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource
import app.util.isBeforeOrEqual
import org.threeten.bp.LocalDate as d_2
import app.data.sync.loadTrainingItems
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import app.data.prefs.UserPreferences

class VocabularyRepository(
    val databaseDataSource: LocalVocabularyRepository,
    val networkDataSource: NetworkDataSource,
    val prefsDataSource: UserPreferences
) {

    /**
     * All three getters return the same local data source.
     */
    val vocabularyDao get() = databaseDataSource
    val vocabularyDataSource get() = databaseDataSource
    val dataSource get() = databaseDataSource

    /**
     * Both aliases below delegate unchanged to getVocabularyItemsForTraining.
     */
    suspend fun getVocabularyItems(type: TrainingType, limit: Int?) = getVocabularyItemsForTraining(type, limit)

    suspend fun getTrainingWords(trainingType: TrainingType, limit: Int?) = getVocabularyItemsForTraining(trainingType, limit)

    suspend fun getVocabularyItemsForTraining(type: TrainingType, limit: Int?): List<VocabularyItem> {
        val now = d_2.now()

        var list = when (type) {
            TrainingType.LEARN -> {
                databaseDataSource.loadTrainingItems()
            }

            TrainingType.REVISE -> {
                // Undated items count as due; dated ones stay only if isBeforeOrEqual holds for
                // today.
                databaseDataSource.loadAllItems()
                    .filter { item -> item.dateForRevision?.let { date -> isBeforeOrEqual(date, now)} ?: true }
                    .sortedWith(VocabularyItemComparator())
            }
        }

        // Null means no cap; zero gives an empty list, and take throws on a negative limit.
        if (limit != null) {
            list = list.take(limit)
        }
        return list
    }




    /**
     * Swapped arguments sort by rank descending: ranks 1, 5, 3 become 5, 3, 1.
     */
    private class VocabularyItemComparator:Comparator<VocabularyItem>{
        override fun compare(o1: VocabularyItem, o2: VocabularyItem): Int {
            return compareValues(o2.rank, o1.rank)
        }
    }
}
