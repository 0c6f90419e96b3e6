/*
 * Supplies the lesson steps for BaseSyncRequest: reads keyed by syncVersion, a save step, and an
 * isStale that returns true for every input.
 */
package app.data.sync

import app.content.model.Lesson
import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource

class LessonsSyncRequest(
    private val syncVersion: Int, databaseDataSource: VocabularyRepository,
    networkDataSource: NetworkDataSource
) : BaseSyncRequest<List<Lesson>>(databaseDataSource, networkDataSource) {

    override suspend fun fetchFromNetwork() = networkSource.getLessons(syncVersion)
    override suspend fun fetchFromDatabase() = databaseSource.loadItems(syncVersion)

    override suspend fun saveToDatabase(databaseItems: List<Lesson>, networkItems: List<Lesson>?) {
        networkItems?.let {
            val existingIds = databaseItems.map { it.id }
            // Collects network ids missing from the database list, e.g. database [1,2] and network
            // [2,3] give [3]; this is skipped when networkItems is null.
            val ids = it.filter { it.id !in existingIds }.map { it.id }
            databaseSource.removeCards(ids)
        }
        // Runs even when networkItems is null.
        databaseSource.updateSessions(databaseItems)
    }

    override suspend fun isStale(networkItems: List<Lesson>?): Boolean = true
}
