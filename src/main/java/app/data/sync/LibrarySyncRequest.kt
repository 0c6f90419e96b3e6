/*
 * Supplies the library steps for BaseSyncRequestUpdatable: a network fetch, a local Flow from
 * observeAllLists, a save step, and a staleness answer taken from forceSync.
 */
package app.data.sync

import app.content.model.Content
import app.data.database.datasource.VocabularyRepository
import kotlinx.coroutines.flow.Flow
import learn.english.lango.data.network.datasource.NetworkDataSource

class LibrarySyncRequest(
        databaseDataSource: VocabularyRepository, networkDataSource: NetworkDataSource,
        private val forceSync: Boolean
) : BaseSyncRequestUpdatable<List<Content>>(databaseDataSource, networkDataSource) {

    override suspend fun fetchFromNetwork() = networkSource.getLibrary()
    override fun observeLocal(): Flow<List<Content>> = databaseSource.observeAllLists()

    override suspend fun saveToDatabase(databaseItems: List<Content>, networkItems: List<Content>?) {
        networkItems?.let {
            val existingIds = databaseItems.map { it.id }
            // Ids in the network list but not in the database list go to deleteSentences; a null
            // networkItems skips this.
            val ids = it.filter { it.id !in existingIds }.map { it.id }
            databaseSource.deleteSentences(ids)
        }
        // Receives the database list, not the network one.
        databaseSource.removeTags(databaseItems)
    }

    override suspend fun isStale(networkItems: List<Content>?): Boolean = forceSync
}
