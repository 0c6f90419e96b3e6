/*
 * Records a rating for a content item by passing its id and public flag to the content
 * repository's database source, with the call run on the IO dispatcher.
 */
package app.domain.interactors

import app.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RateContentInteractor(
    private val contentRepository: ContentRepository
) {

    suspend operator fun invoke(params: RateContentParams): Unit = withContext(Dispatchers.IO) {
        contentRepository.databaseDataSource.rateContent(
            params.contentId,
            params.isPublic
        )
    }

    class RateContentParams(
        val contentId: Int,
        val isPublic: Boolean
    )
}
