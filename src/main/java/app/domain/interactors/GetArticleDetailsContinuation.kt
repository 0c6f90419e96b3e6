/*
 * Builds an ArticleDetailsRequest from the params' article id and options plus the four sources of
 * the interactor's content repository, then runs ContentDetailsSync on it.
 */
package app.domain.interactors

import app.data.sync.ArticleDetailsRequest
import app.data.sync.ContentDetailsSync
import kotlinx.coroutines.coroutineScope

class GetArticleDetailsContinuation(private val interactor: ContentInteractor2,
        private val params: ContentInteractor2.ContentParams) {
    suspend fun invoke() = with(interactor.contentRepository) {
        val request = ArticleDetailsRequest(
            params.articleId,
            params.options,
            remoteSource,
            databaseSource,
            prefsSource,
            storageSource
        )
        // coroutineScope gives the sync a scope to run in, and invoke returns only after every
        // coroutine started in that scope has finished.
        coroutineScope { ContentDetailsSync(request)(this) }
    }

}
