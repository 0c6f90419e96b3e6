/*
 * Stores an article's cfi string under its id through the content repository's database source, on
 * Dispatchers.Default rather than the caller's dispatcher.
 */
package app.domain.interactors

import app.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveArticleCfiInteractor(
    private val contentRepository: ContentRepository
) {

    suspend operator fun invoke(params: Params): Unit = withContext(Dispatchers.Default) {
        contentRepository.databaseDataSource.saveArticleCfi(params.articleId, params.cfi)
    }

    data class Params(val articleId: Int, val cfi: String)
}
