/*
 * Pairs a content id with its ContentType, and toString labels the output as Params.
 */
package app.domain.interactors

import app.content.model.ContentType

data class ContentParams(
    val contentId: Int,
    val contentType: ContentType,
) {
    override fun toString(): String = "Params(contentId=$contentId, contentType=$contentType)"
}
