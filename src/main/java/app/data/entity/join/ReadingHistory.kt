package app.data.entity.join

import org.threeten.bp.LocalDateTime

/**
 * Both fields are required, and equality is by reference, not by field values.
 */
<<<<<<< HEAD
class ReadingHistory(@JvmField val contentId: Int, @JvmField val lastReadingDate: LocalDateTime)
=======
class ReadingHistory(val contentId: Int, val lastReadingDate: LocalDateTime)
>>>>>>> main
