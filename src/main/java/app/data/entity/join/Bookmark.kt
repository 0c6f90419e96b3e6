/*
 * Pairs a content id with the date-time it was bookmarked. As a plain class, two bookmarks are
 * equal only if they are the same object.
 */
package app.data.entity.join

import org.threeten.bp.LocalDateTime

class Bookmark(@JvmField val contentId: Int, @JvmField val bookmarkedDate: LocalDateTime)
