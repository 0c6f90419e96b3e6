package app.domain.interactors

import app.content.model.ContentDetails
import app.data.repository.ContentRepository
import app.data.sync.ChapterDetailsRequest
import app.data.sync.ContentDetailsSync
import c0.a.q0_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class GetChapterDetailsInteractor(
    private val contentRepository: ContentRepository,
) {
    /**
     * Builds one chapter request over the network, database, storage and prefs sources and runs
     * the sync in its own scope.
     */
    suspend fun getChapterDetails(params: Params): ContentDetails = withContext(q0_2.b_3) {
        val sync =
            ChapterDetailsRequest(
                chapterId = params.chapterId,
                getChapterItems = params.includeLocked,
                remoteContent = contentRepository.networkDataSource,
                localContent = contentRepository.databaseDataSource,
                localImages = contentRepository.storageDataSource,
                prefs = contentRepository.prefsDataSource,
            )

        coroutineScope { ContentDetailsSync(sync) }
    }

    /**
     * includeLocked defaults to true and is passed on as getChapterItems.
     */
    class Params(val chapterId: Int, val includeLocked: Boolean = true)
}
