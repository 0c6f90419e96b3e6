/*
 * Saves the given last-read chapter through the content repository's database source. The write
 * runs on the Default dispatcher rather than the caller's context.
 */
package app.domain.interactors

import app.content.model.BooksLastReadChapter
import app.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBookLastReadChapterInteractor(
    private val contentRepository: ContentRepository,
) {

    suspend fun updateLastReadChapter(lastReadChapter: BooksLastReadChapter) {
        withContext(Dispatchers.Default) {
            contentRepository.databaseDataSource.saveLastReadChapter(lastReadChapter)
        }
    }

}
