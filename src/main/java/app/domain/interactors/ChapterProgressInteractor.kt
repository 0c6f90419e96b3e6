/*
 * Sends a chapter's reading progress to the content repository, running the write on
 * Dispatchers.Default inside the caller's coroutine.
 */
package app.domain.interactors

import app.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChapterProgressInteractor(
    private val contentRepository: ContentRepository,
) {
    suspend fun updateReadingProgress(
        params: ChapterProgressParams,
    ) {
        withContext(Dispatchers.Default) {
            // The progress value goes unchanged into the repository's score argument.
            contentRepository.updateChapterReadingProgress(
                id = params.chapterId,
                score = params.progress,
            )
        }
    }
}
