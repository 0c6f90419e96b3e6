package app.data.entity.join

/**
 * Both fields are required, and equality is by reference, not by field values.
 */
class ReadingHistory(val contentId: Int, val lastReadingDate: q0.f.a.e)
