/*
 * Returns true when the content repository yields three or more GENRE chapters; two gives false.
 */
package app.domain.interactors

import app.content.model.TagType

internal class BookTagsObScreenCheck(
    private val holder: ContentRepositoryHolder,
) {

    suspend operator fun invoke(): Boolean {
        val tags = holder.contentRepository.getChapters(TagType.GENRE)
        return tags.size >= 3
    }
}
