/*
 * Streams a course's chapters from the content repository and rewrites each chapter as unpaid when
 * the user is premium. observeChapters packs the course id and both data sources into a sync
 * request and observes it. Each emitted list then passes through mapContentWithUserStatus.
 */
package app.domain.interactors

import app.content.model.Chapter
import app.data.repository.ContentRepository
import app.data.repository.UserRepository
import app.data.sync.ChaptersSyncRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetBookChaptersInteractor(
    private val contentRepository: ContentRepository,
    private val userRepository: UserRepository
) {

    fun observeChapters(courseId: Int): Flow<List<Chapter>> {
        val syncRequest = ChaptersSyncRequest(
            courseId = courseId,
            databaseSource = contentRepository.databaseDataSource,
            networkSource = contentRepository.networkDataSource
        )
        // flowOn moves the upstream work, including the premium check in map, onto
        // Dispatchers.Default.
        return contentRepository.observeBookChapters(syncRequest)
            .map { chapters -> mapContentWithUserStatus(chapters) }
            .flowOn(Dispatchers.Default)
    }

    /**
     * The book id is passed on unchanged as the course id.
     */
    operator fun invoke(bookId: Int): Flow<List<Chapter>> = observeChapters(bookId)

    suspend fun mapContentWithUserStatus(list: List<Chapter>): List<Chapter> {
        // Premium status is read again for every emitted list, so a change shows up on the next
        // emission.
        val isAuth = userRepository.databaseDataSource.isUserPremium()
        return if (isAuth) {
            list.map {
                // Each chapter is rebuilt with its id taken from chapterId and isPaid forced to
                // false.
                Chapter(
                    id = it.chapterId,
                    title = it.title,
                    progress = it.progress,
                    isDownloaded = it.isDownloaded,
                    isPaid = false
                )
            }
        } else {
            list
        }
    }
}
