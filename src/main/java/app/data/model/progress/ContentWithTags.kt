/*
 * Bundles a ContentEntity with optional start and end date-times and its list of
 * ContentTitleEntity tags.
 */
package app.data.model.progress

import app.data.entity.ContentTitleEntity
import app.data.entity.join.ContentEntity
import org.threeten.bp.LocalDateTime

class ContentWithTags (
    @JvmField val content: ContentEntity,
    @JvmField val startDate: LocalDateTime?,
    @JvmField val endDate: LocalDateTime?,
    @JvmField val contentTags: List<ContentTitleEntity>
)
