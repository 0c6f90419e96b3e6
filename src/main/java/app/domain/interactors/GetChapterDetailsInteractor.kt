/*
 * Loads one chapter's details on the IO dispatcher. It builds a ChapterDetailsRequest from the
 * repository's network, database, storage and prefs sources, then runs it through
 * ContentDetailsSync.
 */
package app.domain.interactors

import app.content.model.ContentDetails
import app.data.repository.ContentRepository
import app.data.sync.ChapterDetailsRequest
import app.data.sync.ContentDetailsSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class GetChapterDetailsInteractor(
    private val contentRepository: ContentRepository,
) {
    suspend fun getChapterDetails(params: Params): ContentDetails = withContext(Dispatchers.IO) {
        val sync =
            ChapterDetailsRequest(
                chapterId = params.chapterId,
                isPublic = params.includeLocked,
                networkDataSource = contentRepository.networkDataSource,
                databaseDataSource = contentRepository.databaseDataSource,
                storageDataSource = contentRepository.storageDataSource,
                prefsDataSource = contentRepository.prefsDataSource,
            )

        // coroutineScope returns only after every child started by ContentDetailsSync has
        // finished. A failure in any child cancels the others and is rethrown to the caller.
        coroutineScope { ContentDetailsSync(sync)(this) }
    }

    /**
     * includeLocked defaults to true and is passed on as isPublic.
     */
    class Params(val chapterId: Int, val includeLocked: Boolean = true)
}
