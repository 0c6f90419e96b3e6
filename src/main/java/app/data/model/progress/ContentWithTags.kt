package app.data.model.progress

import app.data.entity.ContentTitleEntity
import app.data.entity.join.ContentEntity
import q0.f.a.e

/**
 * Both dates are optional, and contentTags may be empty but never null.
 */
class ContentWithTags (
    val content: ContentEntity,
    val startDate: e?,
    val endDate: e?,
    val contentTags: List<ContentTitleEntity>
)
