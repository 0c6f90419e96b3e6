package app.data.entity.translation

/**
 * Nothing here enforces start <= end or non-negative values.
 */
class StartEnd (
    val start: Int,
    val end: Int
)
