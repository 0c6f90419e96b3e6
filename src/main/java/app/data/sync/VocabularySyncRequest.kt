/*
 * Supplies vocabulary steps for BaseSyncRequest, using UserPreferences for the last sync time and
 * the system language. Saving splits items by DELETED status and then records a new sync time.
 * isDataAvailable reports whether cached items exist, and onSynced reconciles cached items with
 * the reply from updateVocabularyItems.
 */
package app.data.sync

import app.data.database.datasource.VocabularyRepository
import app.data.prefs.UserPreferences
import app.domain.model.LearningStatus
import learn.english.lango.data.network.datasource.NetworkDataSource
import learn.english.lango.domain.model.vocabulary.VocabularyItem

class VocabularySyncRequest(
        databaseDataSource: VocabularyRepository, networkDataSource: NetworkDataSource,
        private val prefsDataSource: UserPreferences,
        private val shouldSync: Boolean = true
) : BaseSyncRequest<List<VocabularyItem>>(databaseDataSource, networkDataSource) {

    override suspend fun fetchFromNetwork(): List<VocabularyItem> {
        val lastDate = prefsDataSource.getLastSyncTime()
        // Only the language part of the locale goes to the request, together with the stored last
        // sync time.
        val lang = prefsDataSource.getCurrentSystemLanguage().locale.language

        return networkSource.getVocabulary(lang, lastDate)
    }

    override suspend fun fetchFromDatabase() = databaseSource.loadAllVocabulary()

    override suspend fun saveToDatabase(databaseItems: List<VocabularyItem>, networkItems: List<VocabularyItem>?) {
        // Passes databaseItems to saveToDB; networkItems is not used here.
        saveToDB(databaseItems)
    }

    suspend fun saveToDB(networkItems: List<VocabularyItem>) {
        val (removed, active) = networkItems.partition { it.status == LearningStatus.DELETED }
        databaseSource.archiveItems(active)
        databaseSource.addVocabularyItems(removed)

        // Written after both database calls, so a throwing call leaves the previous sync time in
        // place.
        prefsDataSource.saveLastSyncTime()
    }

    override suspend fun isStale(databaseItems: List<VocabularyItem>?) = shouldSync

    override suspend fun isDataAvailable(networkItems: List<VocabularyItem>?) = getParagraphs()

    override suspend fun onSynced(networkItems: List<VocabularyItem>?) {
        getTranslations()
    }

    /**
     * @return true if there are locally cached items
     */
    suspend fun getParagraphs(): Boolean {
        val allParagraphs = databaseSource.loadCachedItems()

        return allParagraphs.isNotEmpty()
    }

    /**
     * Matches cached items against the server response: matched non-deleted items are
     * updated, the remaining cached items are passed to addVocabularyItems.
     */
    suspend fun getTranslations() {
        val cached = databaseSource.loadCachedItems()

        val allParagraphs = networkSource.updateVocabularyItems(cached)
        val translatedParagraphs = allParagraphs
                .mapNotNull {
                    // Each reply entry is matched to a cached item by both id and type; entries
                    // with no match are dropped by mapNotNull.
                    cached.find { cachedParagraph ->
                        cachedParagraph.id == it.itemId && cachedParagraph.type == it.itemType
                    }
                }
                .filter { it.status != LearningStatus.DELETED }

        // subtract returns a Set, so duplicates among leftover cached items collapse; e.g. cached
        // [A,B,C] with matches [A] gives [B,C].
        val missedParagraphs = cached.subtract(translatedParagraphs).toList()
        databaseSource.addVocabularyItems(missedParagraphs)
        databaseSource.updateItems(translatedParagraphs)
    }
}
