/*
 * Puts a local vocabulary store, a network source, file storage and user preferences behind one
 * set of suspend calls for chapters, reading progress, bookmarks and tags. Progress updates only
 * ever raise a stored value. Bookmark toggles write locally, then call the network, and restore
 * the local state if any step throws. Sync methods push locally held progress rows and delete only
 * those the server accepted, and prune local tags against the server's list.
 */
package app.data.repository

import app.content.model.TagType
import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.network.datasource.NetworkDataSource
import app.data.prefs.UserPreferences
import app.data.storage.StorageDataSource
import learn.english.lango.domain.model.ChapterPosition
import org.threeten.bp.LocalDateTime

class ContentRepository(
    val networkDataSource: NetworkDataSource,
    val databaseDataSource: VocabularyRepository,
    val storageDataSource: StorageDataSource,
    val prefsDataSource: UserPreferences
) {

    /**
     * dataSource and databaseSource both return the same local store, so either name reaches
     * identical data.
     */
    val dataSource get() = databaseDataSource
    val remoteSource get() = networkDataSource
    val databaseSource get() = databaseDataSource
    val prefsSource get() = prefsDataSource
    val storageSource get() = storageDataSource

    /** A book's chapters: synced by the request when stale, then every change of its rows. */
    fun observeBookChapters(syncRequest: app.data.sync.ChaptersSyncRequest): kotlinx.coroutines.flow.Flow<List<app.content.model.Chapter>> =
        kotlinx.coroutines.flow.flow { app.data.sync.BaseSyncRequestUpdatableExecute(syncRequest)(this) }
    suspend fun getChapters(chapterType: TagType) = databaseDataSource.findByFilter(chapterType)

    suspend fun updateChapterReadingProgress(
        id: Int,
        score: Float,
    ) {
        // Progress never goes down: with 0.6 stored, a call with 0.4 or 0.6 returns without
        // writing, while 0.8 is written.
        val currentScore = databaseDataSource.getScore(id)
        if (currentScore >= score) return
        databaseDataSource.setScore(id, score)
    }

    suspend fun updateArticleReadingProgress(
        id: Int,
        progress: Float,
    ) {
        // Same keep-the-maximum rule as for chapters, though the value is read with
        // getProgressFloat and written with setWeight.
        val currentProgress = databaseDataSource.getProgressFloat(id)
        if (currentProgress >= progress) return
        databaseDataSource.setWeight(id, progress)
    }

    suspend fun toggleContentBookmarkState(contentId: Int) {
        // Both values are captured before any write so the catch block can restore them.
        val previousState = databaseDataSource.isFavorite(contentId)
        val previousDate = databaseDataSource.loadLessonItem(contentId)
        try {
            if (previousState) {
                databaseDataSource.unarchive(contentId)
                databaseDataSource.setFavorite(contentId, false)
                networkDataSource.deleteFavorite(contentId)
            } else {
                databaseDataSource.updateNotes(contentId, LocalDateTime.now())
                databaseDataSource.setFavorite(contentId, true)
                networkDataSource.addFavorite(contentId)
            }
        } catch (e: Exception) {
            // Roll back the local state before rethrowing
            if (previousDate != null) {
                // When the saved date was null it is not written back, and only the favorite flag
                // is restored.
                databaseDataSource.updateNotes(contentId, previousDate)
            }
            databaseDataSource.setFavorite(contentId, previousState)
            // Rethrowing lets the caller see the failure after the local rollback.
            throw e
        }
    }

    suspend fun getNextChapterId(bookId: Int, currentChapterId: Int): Int? {
        val list = databaseDataSource.loadPending(bookId)
        val currentIndex = list.indexOfFirst { it.chapterId == currentChapterId }
        // Returns null when the current chapter is absent or is the last one: for ids [5, 8, 9], 8
        // yields 9 and 9 yields null.
        if (currentIndex == -1) return null
        return list.getOrNull(currentIndex + 1)?.chapterId
    }

    suspend fun getChapterPositionInBook(bookId: Int, chapterId: Int): ChapterPosition {
        val list = databaseDataSource.loadPending(bookId)
        val currentIndex = list.indexOfFirst { it.chapterId == chapterId }
        // Position is one-based: for ids [5, 8, 9], chapter 8 gives (2, 3), and an absent chapter
        // gives index -1 and so position 0.
        return ChapterPosition(currentIndex + 1, list.size)
    }

    suspend fun deleteAllLocalizedData() {
        databaseDataSource.clearAll()
        databaseDataSource.clearCache()
        databaseDataSource.reset()
        storageDataSource.resetStorage()
    }

    // Network operations
    suspend fun syncReadingProgress() {
        val list1 = databaseDataSource.loadCategories()
        val list2 = databaseDataSource.loadAllTags()

        // With nothing local to send, no network calls are made.
        if (list1.isEmpty() && list2.isEmpty()) {
            return
        }

        // Ids whose progress was sent successfully; failures are skipped
        val reviewsToDelete = mutableListOf<Int>()
        // Each row is sent on its own, and a failed one stays in the local store, so a later call
        // sends it again.
        list1.forEach { review ->
            try {
                networkDataSource.updateChapterProgress(review.chapterId, review.progress)
                reviewsToDelete.add(review.chapterId)
            } catch (e: Exception) {
            }
        }

        val lessonsToDelete = mutableListOf<Int>()
        list2.forEach { lesson ->
            try {
                networkDataSource.updateProgress(lesson.id, lesson.progress)
                lessonsToDelete.add(lesson.id)
            } catch (e: Exception) {
            }
        }

        // Deletion runs after both loops and covers only ids whose upload did not throw.
        databaseDataSource.deleteReviews(reviewsToDelete)
        databaseDataSource.removeExamples(lessonsToDelete)
    }

    suspend fun syncTags() {
        val serverTags = networkDataSource.getTags()
        val serverIds = serverTags.map { it.id }
        val localTags = databaseDataSource.loadRecent()

        // Local tags whose id the server no longer returns are removed, and the server's tags are
        // then saved with addHistory.
        val tagsToDelete = localTags.filter { it.id !in serverIds }.map { it.id }

        databaseDataSource.removeLessons(tagsToDelete)
        databaseDataSource.addHistory(serverTags)
    }
}
