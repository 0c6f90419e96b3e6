package app.data.model.progress

import app.data.entity.join.ContentDetail
import app.data.entity.join.ContentInfo

/**
 * The chapter is always present, but the section may be null.
 */
class ChapterWithSection (
    val chapter: ContentInfo,
    val section: ContentDetail?
)
