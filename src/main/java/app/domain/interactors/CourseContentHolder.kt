package app.domain.interactors

import app.data.repository.ContentRepository

/**
 * Exposes the content repository to interactors that take the holder.
 */
class CourseContentHolder(
    val contentRepository: ContentRepository,
) {
    /** Whether the user has rated the content (IsContentRatedContinuation). */
    suspend operator fun invoke(contentId: Int): Boolean = isContentRated(contentId)
}
