/*
 * Syncs the chapter list of one course. Chapters are fetched from the network by courseId and
 * observed locally through a BookChaptersFlow. On save, stored chapters whose chapterId is no
 * longer in the new list are removed, then the course's stored list is replaced.
 */
package app.data.sync

import app.content.model.Chapter
import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource
import kotlinx.coroutines.flow.Flow
import app.data.repository.BookChaptersFlow

class ChaptersSyncRequest(
    val courseId: Int,
    databaseSource: VocabularyRepository,
    networkSource: NetworkDataSource
) : BaseSyncRequestUpdatable<List<Chapter>>(databaseSource, networkSource) {
    override suspend fun fetchFromNetwork(): List<Chapter> {
        return networkSource.getBookChapters(courseId)
    }

    override fun observeLocal(): Flow<List<Chapter>> {
        return BookChaptersFlow(databaseSource.observeByIds(courseId))
    }

    /**
     * Reports stale for every input, including null.
     */
    override suspend fun isStale(localFlow: List<Chapter>?): Boolean {
        return true
    }

    override suspend fun saveToDB(
        newItems: List<Chapter>,
        oldItems: List<Chapter>?
    ) {
        // Remove chapters that are missing from the new list
        if (oldItems != null) {
            // Example: old ids 1,2,3 and new ids 2,3,4 give stale ids [1]. A null old list skips
            // removal entirely.
            val newIds = newItems.map { it.chapterId }
            val staleChapters = oldItems.filter { it.chapterId !in newIds }
            val staleIds = staleChapters.map { it.chapterId }
            databaseSource.removeItems(staleIds)
        }
        databaseSource.replaceCategories(courseId, newItems)
    }
}
