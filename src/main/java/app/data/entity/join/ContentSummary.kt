package app.data.entity.join

/**
 * All fields except contentId default to null, so callers may pass only the id.
 */
class ContentSummary(
    val contentId: Int,
    val level: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val link: String? = null
)
