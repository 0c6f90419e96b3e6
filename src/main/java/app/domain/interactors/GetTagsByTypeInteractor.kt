/*
 * Loads the tags of one type through the content repository's getChapters, switching to the
 * Default dispatcher while the caller suspends.
 */
package app.domain.interactors

import app.content.model.Tag
import app.content.model.TagType
import app.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTagsByTypeInteractor(
    private val contentRepository: ContentRepository,
) {

    suspend operator fun invoke(type: TagType): List<Tag> = withContext(Dispatchers.Default) {
        contentRepository.getChapters(type)
    }

    /**
     * Named alias for invoke, for callers that prefer a method call to the operator.
     */
    suspend fun getTagsByType(type: TagType): List<Tag> = invoke(type)
}
