/*
 * Pairs a content id with the date-time it was last read. As a plain class, equality is by
 * reference.
 */
package app.data.entity.join

import org.threeten.bp.LocalDateTime

class ReadingHistory(@JvmField val contentId: Int, @JvmField val lastReadingDate: LocalDateTime)
