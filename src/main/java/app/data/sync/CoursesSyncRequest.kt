/*
 * Syncs the full course list. Courses come from the network and are read locally with loadHints.
 * On save, ids no longer present are deleted before the new list is written with saveHints.
 */
package app.data.sync

import app.content.model.Course
import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource

class CoursesSyncRequest(
    databaseSource: VocabularyRepository,
    networkSource: NetworkDataSource,
) : BaseSyncRequest<List<Course>>(databaseSource, networkSource) {
    override suspend fun fetchFromNetwork(): List<Course> {
        return networkSource.getCourses()
    }

    override suspend fun fetchFromDatabase(): List<Course>? {
        return databaseSource.loadHints()
    }

    /**
     * Reports stale for every input, including null.
     */
    override suspend fun isStale(localData: List<Course>?): Boolean {
        return true
    }

    override suspend fun saveToDB(
        newItems: List<Course>,
        oldItems: List<Course>?
    ) {
        // Remove courses that are missing from the new list
        if (oldItems != null) {
            val newIds = newItems.map { it.id }
            // Each membership check scans the whole newIds list. A null old list skips deletion.
            val staleIds = oldItems.filter { it.id !in newIds }
            databaseSource.deleteItems(staleIds.map { it.id })
        }
        databaseSource.saveHints(newItems)
    }
}
