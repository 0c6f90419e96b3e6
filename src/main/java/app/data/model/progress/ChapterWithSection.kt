/*
 * Pairs a chapter's ContentInfo with an optional ContentDetail section, which may be null.
 */
package app.data.model.progress

import app.data.entity.join.ContentDetail
import app.data.entity.join.ContentInfo

class ChapterWithSection (
    @JvmField val chapter: ContentInfo,
    @JvmField val section: ContentDetail?
)
