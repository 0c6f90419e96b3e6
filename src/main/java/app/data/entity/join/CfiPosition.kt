package app.data.entity.join

/**
 * start and end are stored exactly as given; nothing here checks their order.
 */
class CfiPosition(
    val start: Int,
    val end: Int,
    val cfi: String
)
