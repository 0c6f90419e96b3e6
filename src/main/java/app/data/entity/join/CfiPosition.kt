package app.data.entity.join

/**
 * start and end are stored exactly as given; nothing here checks their order.
 */
class CfiPosition(
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val cfi: String
)
