/*
 * Passes an article id and its reading progress to the content repository on the Default
 * dispatcher. The nested Params class bundles both values into a single argument.
 */
package app.domain.interactors

import app.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateArticleReadingProgressInteractor(
    private val contentRepository: ContentRepository,
) {

    data class Params(
        val articleId: Int,
        val progress: Float,
    )

    suspend fun updateReadingProgress(params: Params) {
        withContext(Dispatchers.Default) {
            contentRepository.updateArticleReadingProgress(
                id = params.articleId,
                progress = params.progress
            )
        }
    }

}
